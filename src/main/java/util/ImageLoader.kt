package util

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.dorvolin.footytips.R
import com.squareup.picasso.Picasso
import model.UserSource
import com.dorvolin.footytips.presentation.competition.model.CompetitionAdminModel

/**
 * Loads the app's remote images (avatars, logos) into image views with Picasso: resized to a
 * square of the given dimension, centre-cropped, with a placeholder while loading and when the
 * URL is empty or fails.
 */
object ImageLoader {

    /** [load] with no background colour. */
    @JvmStatic
    fun load(
        picasso: Picasso,
        url: String?,
        imageView: ImageView,
        @DimenRes sizeRes: Int,
        @DrawableRes placeholderResId: Int
    ) {
        loadImage(picasso, url, imageView, sizeRes, 0, placeholderResId)
    }

    /**
     * Loads [url] into [imageView]. A non-zero [backgroundColorRes] is set as the view's
     * background (seen behind transparent images); a zero [placeholderResId] shows nothing while
     * loading. An empty URL cancels any pending load and shows the placeholder.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImage(
        picasso: Picasso,
        url: String?,
        imageView: ImageView,
        @DimenRes sizeRes: Int,
        @ColorRes backgroundColorRes: Int = 0,
        @DrawableRes placeholderResId: Int = 0
    ) {
        if (backgroundColorRes != 0) {
            imageView.setBackgroundColor(ContextCompat.getColor(imageView.context, backgroundColorRes))
        }
        if (url.isNullOrEmpty()) {
            picasso.cancelRequest(imageView)
            if (placeholderResId != 0) imageView.setImageResource(placeholderResId) else imageView.setImageDrawable(null)
            return
        }
        val size = imageView.resources.getDimensionPixelSize(sizeRes)
        var request = picasso.load(url).resize(size, size).centerCrop()
        if (placeholderResId != 0) {
            request = request.placeholder(placeholderResId).error(placeholderResId)
        }
        request.into(imageView)
    }

    /** The user's display name, or empty text when there is none. */
    @JvmStatic
    fun bindName(user: UserSource, textView: TextView) {
        textView.text = user.displayName ?: ""
    }

    /** The user's picture as an avatar of [sizeRes], with the plain user icon as placeholder. */
    @JvmStatic
    fun loadAvatar(picasso: Picasso, user: UserSource, imageView: ImageView, @DimenRes sizeRes: Int) {
        loadImage(picasso, user.image?.url, imageView, sizeRes, 0, R.drawable.ic_espn_user_simple)
    }

    /** The text shared for a competition: its name and the link that opens it in the app. */
    @JvmStatic
    fun shareText(competition: CompetitionAdminModel): String =
        "${competition.name ?: ""} footytips://deep-link/competitions/${competition.id}".trim()

    /** The competition's own link (the one its overview shows), copied to share it. */
    @JvmStatic
    fun shareLink(competition: CompetitionAdminModel): String = competition.url ?: ""

    /** The member's picture as a profile image of [sizeRes] (the toolbar's member widget). */
    @JvmStatic
    fun loadProfileImage(picasso: Picasso, member: UserSource, imageView: ImageView, @DimenRes sizeRes: Int) {
        loadImage(picasso, member.image?.url, imageView, sizeRes, 0, R.drawable.ic_profile_image_placeholder_with_border)
    }

    /** Shows [badgeValue] as the badge when there is a badge type and a text, and hides it otherwise. */
    @JvmStatic
    fun bindBadge(textView: TextView, badgeType: Int?, badgeValue: String?) {
        val show = badgeType != null && badgeType != 0 && !badgeValue.isNullOrBlank()
        textView.text = if (show) badgeValue else null
        textView.visibility = if (show) android.view.View.VISIBLE else android.view.View.GONE
    }
}
