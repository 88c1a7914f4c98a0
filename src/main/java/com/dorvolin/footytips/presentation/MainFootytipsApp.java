package com.dorvolin.footytips.presentation;

import android.app.Application;

import dagger.hilt.android.HiltAndroidApp;

/**
 * This annotation makes Hilt generate Hilt_MainFootytipsApp, the superclass used below.
 */
@HiltAndroidApp(Application.class)
public class MainFootytipsApp extends Hilt_MainFootytipsApp {
}
