/*
 * Plays one video from a VideoItem passed in the intent by hosting a VideoFragment, with a close
 * toolbar shown only in portrait. Without the item the activity finishes at once.
 */
package com.dorvolin.footytips.presentation.view.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.dorvolin.footytips.R
import videos.VideoItem
import s4.ActivityVideoBinding
import u8.VideoFragment

class VideoActivity : BaseVideoActivity() {

    companion object {
        const val VIDEO_MODEL_KEY = "KEY_VIDEO_MODEL"
    }

    private lateinit var binding: ActivityVideoBinding

    private fun onCloseClicked(view: View) = finish()

    private fun updateToolbarVisibility(configuration: Configuration) {
        // Portrait shows the toolbar, and any other orientation hides it so the video gets the
        // full screen.
        binding.toolbarView.visibility = if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Runs only for changes the activity handles itself. Otherwise the activity is recreated, and
     * onCreate sets the visibility again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        updateToolbarVisibility(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing or unreadable extra falls through to finish.
        intent.getParcelableExtra<VideoItem>(VIDEO_MODEL_KEY)
            ?.let {
                binding.titleText.text = it.title
                // Adds the fragment only on a fresh start. After recreation the fragment manager
                // restores it, and adding it again would stack a second player.
                if (savedInstanceState == null) supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.animator.fade_in,
                        R.animator.fade_out,
                        R.animator.fade_in,
                        R.animator.fade_out
                    )
                    .add(
                        R.id.baseFrameLayout,
                        VideoFragment.newInstance(
                            it.id,
                            it.league,
                            it.sport,
                            it.round,
                            it.status
                        )
                    )
                    .commit()
            }
            ?: finish()

        binding.toolbarView.apply {
            setNavigationIcon(R.drawable.ic_espn_close_white)
            setNavigationOnClickListener(::onCloseClicked)
        }

        updateToolbarVisibility(resources.configuration)
    }
}
