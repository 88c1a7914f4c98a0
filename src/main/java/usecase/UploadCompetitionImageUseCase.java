/*
 * Wraps the image bytes as a JPEG body and posts them for the competition through SingleRequest,
 * so only the latest upload's answer reaches its callback, on the main thread.
 */
package usecase;

import com.dorvolin.footytips.data.competition.model.UploadCompetitionImageModel;

import javax.inject.Inject;

import callback.UploadCompetitionImageCallback;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Sends a new logo (JPEG bytes) for a competition. */
public class UploadCompetitionImageUseCase extends SingleRequest {
    private final CompetitionApi api;

    @Inject
    public UploadCompetitionImageUseCase(CompetitionApi api) {
        this.api = api;
    }

    public void execute(UploadCompetitionImageCallback callback, UploadCompetitionImageModel image) {
        // The media type is fixed, so the image data must already be JPEG.
        run(api.uploadImage(image.getCompetitionId(),
                RequestBody.create(MediaType.parse("image/jpeg"), image.getImageData())), callback);
    }
}
