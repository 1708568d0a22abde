package com.brimevo.core.forcedrun;

import android.accessibilityservice.AccessibilityService;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

/**
 * Full-screen overlays for forced runs, over other apps too: one transparent that takes every
 * touch, one black that blanks the screen.
 */
public class ForcedRunAccessibilityService extends AccessibilityService {
    private View touchOverlay;
    private View blankOverlay;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {}

    @Override
    public void onInterrupt() {}

    public static void setTouchOverlay(boolean enabled, ForcedRunAccessibilityService service) {
        service.touchOverlay = service.showOverlay(service.touchOverlay, enabled, Color.TRANSPARENT);
    }

    public static void setBlankOverlay(boolean enabled, ForcedRunAccessibilityService service) {
        service.blankOverlay = service.showOverlay(service.blankOverlay, enabled, Color.BLACK);
    }

    /** Adds or removes the overlay as enabled says, and returns the one now shown, if any. */
    private View showOverlay(View overlay, boolean enabled, int color) {
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (enabled && overlay == null) {
            overlay = new View(this);
            overlay.setBackgroundColor(color);
            // Consuming every touch keeps it from reaching what lies below.
            overlay.setOnTouchListener((view, event) -> true);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY);
            params.format = PixelFormat.TRANSLUCENT;
            windowManager.addView(overlay, params);
        } else if (!enabled && overlay != null) {
            windowManager.removeView(overlay);
            overlay = null;
        }
        return overlay;
    }
}
