/*
 * Builds a CreateCompetitionRequest from a CompetitionCreationModel, with at most one ladder taken
 * from the chosen league, and posts it through FootytipsApi. When the model carries an image Uri,
 * creation is followed by an upload through CompetitionApi. A failed upload is swallowed, so the
 * observer still gets the creation response. The whole chain subscribes on io and delivers on the
 * main thread, and dispose drops every pending call.
 */
package usecase;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.dorvolin.footytips.data.competition.model.AddLadderDataModel;
import com.dorvolin.footytips.data.competition.model.CompetitionDetailsModel;
import com.dorvolin.footytips.data.competition.model.CompetitionLaddersResponse;
import com.dorvolin.footytips.data.competition.model.CreateCompetitionRequest;
import com.dorvolin.footytips.data.net.FootytipsApi;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import scoring.CompetitionCreationModel;
import util.ImagePickerUtil;

/**
 * Creates a competition from its details and its league (with no league, with no ladders), then
 * sends the picture picked for it (as JPEG; a picture that fails to send leaves the competition
 * without one), off the main thread; the answer arrives on the main thread.
 */
public class CreationRepository {
    private final FootytipsApi api;
    private final CompetitionApi competitionApi;
    private final Context context;
    private final CompositeDisposable running = new CompositeDisposable();

    @Inject
    public CreationRepository(FootytipsApi api, CompetitionApi competitionApi, @ApplicationContext Context context) {
        this.api = api;
        this.competitionApi = competitionApi;
        this.context = context;
    }

    public void execute(DisposableSingleObserver<CompetitionLaddersResponse> observer, CompetitionCreationModel competition) {
        // Capacity 1, because at most one ladder is added; with no league, or a league whose
        // league field is null, the request carries an empty list.
        List<AddLadderDataModel> ladders = new ArrayList<>(1);
        if (competition.getLeague() != null && competition.getLeague().league != null) {
            ladders.add(competition.getLeague().toLadderData());
        }
        CreateCompetitionRequest request = new CreateCompetitionRequest(new CompetitionDetailsModel(competition), ladders);
        Single<CompetitionLaddersResponse> created = api.createCompetition(request);
        Uri image = competition.getImage();
        if (image != null) {
            // The upload needs the new competition's id, so it runs after creation; defer holds
            // jpeg() back until then, keeping decoding on the io thread. An IOException from jpeg,
            // or an upload error, is turned into completion by onErrorComplete, and
            // toSingleDefault re-emits the creation response.
            created = created.flatMap(response -> Completable.defer(() -> competitionApi.uploadImage(response.competition.getId(), jpeg(image)))
                    .onErrorComplete().toSingleDefault(response));
        }
        running.add(created
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * The stream is closed before encoding; if openInputStream throws, or decodeStream returns
     * null for a stream that is not an image, an IOException follows, which in execute only skips
     * the upload.
     */
    private RequestBody jpeg(Uri image) throws IOException {
        Bitmap bitmap;
        try (InputStream stream = context.getContentResolver().openInputStream(image)) {
            bitmap = BitmapFactory.decodeStream(stream);
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + image);
        }
        // The bytes come from ImagePickerUtil's encoder and are sent with the image/jpeg media
        // type.
        return RequestBody.create(MediaType.parse("image/jpeg"), ImagePickerUtil.Companion.encodeBitmap(bitmap));
    }

    /** Drops the answers still on their way. */
    public void dispose() {
        running.clear();
    }
}
