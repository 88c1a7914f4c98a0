package com.dorvolin.footytips.presentation;

import android.app.Application;

import dagger.hilt.android.HiltAndroidApp;

import javax.inject.Inject;

import oneid.ActivityProvider;

/**
 * This annotation makes Hilt generate Hilt_MainFootytipsApp, the superclass used below.
 */
@HiltAndroidApp(Application.class)
public class MainFootytipsApp extends Hilt_MainFootytipsApp {
    /** Created with the app, so it follows every activity the OneID screens may need. */
    @Inject
    ActivityProvider activityProvider;
}
