/*
 * Hosts a DashboardEditorialFragment for the URL given in the intent's url extra, replacing the
 * container's content.
 */
package com.dorvolin.footytips.presentation.view.activity

import android.os.Bundle
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.dashboard.view.fragment.DashboardEditorialFragment

class WebviewActivity : BaseWebviewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the extra is absent, and passed on to the fragment as it is.
        val url = intent.getStringExtra(urlKey)

        supportFragmentManager.run {
            beginTransaction()
                .replace(
                    R.id.container, DashboardEditorialFragment.newInstance(url)
                )
                .commit()
        }
    }

    companion object {
        private const val urlKey = "url"

    }
}
