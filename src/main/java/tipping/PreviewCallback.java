/*
 * Converts the form response with TipRepository.map before passing it on. The error itself is not
 * forwarded: onError maps null, which returns a preview with nothing filled in. Either way the
 * listener gets exactly one onPreviewLoaded call.
 */
package tipping;

import com.dorvolin.footytips.data.tipping.model.FormResponseModel;

import io.reactivex.observers.DisposableSingleObserver;
import matchpreview.PreviewListener;
import tip.TipRepository;

/** Hands a loaded match preview to its listener; a failed load gives an empty preview. */
public class PreviewCallback extends DisposableSingleObserver<FormResponseModel> {
    private final PreviewListener listener;
    private final TipRepository mapper;

    public PreviewCallback(PreviewListener listener, TipRepository mapper) {
        this.listener = listener;
        this.mapper = mapper;
    }

    @Override
    public void onSuccess(FormResponseModel answer) {
        listener.onPreviewLoaded(mapper.map(answer));
    }

    @Override
    public void onError(Throwable e) {
        listener.onPreviewLoaded(mapper.map(null));
    }
}
