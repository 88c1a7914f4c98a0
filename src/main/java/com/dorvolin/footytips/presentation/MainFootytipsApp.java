package com.dorvolin.footytips.presentation;

import dagger.hilt.android.HiltAndroidApp;

/**
 * This annotation makes Hilt generate Hilt_MainFootytipsApp, the superclass used below.
 */
@HiltAndroidApp
public class MainFootytipsApp extends Hilt_MainFootytipsApp {
}
