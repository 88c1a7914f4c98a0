package com.dorvolin.footytips.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.DashboardPagerContainerFragment;
import com.dorvolin.footytips.presentation.view.fragment.SplashFragment;
import com.dorvolin.footytips.presentation.view.fragment.UpgradeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppRun;
import testing.StandInApi;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private StandInApi standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandInApi();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void signedOutUserReachesTheSplashScreen() throws Exception {
        Intent opened = AppRun.launch(AppRun.launcherIntent(), null);

        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("footytips://deep-link/splash", opened.getDataString());
        assertTrue(AppRun.screen(AppRun.openMain(opened)) instanceof SplashFragment);
    }

    @Test
    public void configNeedingANewerAppReachesTheUpgradeScreen() throws Exception {
        // Integer.MAX_VALUE is above any app version, which forces the upgrade path.
        standIn.server.state().getAsJsonObject("config").addProperty("minVersion", Integer.MAX_VALUE);

        Intent opened = AppRun.launch(AppRun.launcherIntent(), null);

        assertEquals("footytips://deep-link/upgrade", opened.getDataString());
        assertTrue(AppRun.screen(AppRun.openMain(opened)) instanceof UpgradeFragment);
    }

    @Test
    public void linkTheLaunchScreenReceivesIsTheOneMainActivityOpens() throws Exception {
        // commit writes the user id and token synchronously, so they are stored before the launch
        // and the app starts signed in.
        standIn.prefs.edit().putInt("KEY_USER_ID", 101).putString("KEY_ACCESS_TOKEN", "ada-token").commit();
        String link = "footytips://deep-link/home/afl";

        Intent opened = AppRun.launch(AppRun.linkIntent(link), null);

        assertEquals(link, opened.getDataString());
        assertTrue(AppRun.screen(AppRun.openMain(opened)) instanceof DashboardPagerContainerFragment);
    }
}
