package service;

import android.content.Context;

import common.Platform;
import work.Component;

/**
 * Stand-in for an unnamed Play services internal interface that R8 merged into
 * app/text/AbstractDirectionHeuristic; only the members that class implements.
 */
public interface ServiceProvider {
    Platform getPlatform();

    Context getContext();

    ServiceHandle getHandle();

    ServiceSettings getSettings();

    Component getComponent();
}
