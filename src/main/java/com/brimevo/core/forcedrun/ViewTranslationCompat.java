package com.brimevo.core.forcedrun;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.Display;
import android.view.WindowManager;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

/**
 * Thin static wrappers around newer platform APIs, so callers can keep those classes out of their
 * own method bodies.
 */
public abstract class ViewTranslationCompat {
    public static Context createDisplayContext(Context context, Display display) {
        // An application window type, with no options bundle.
        return context.createWindowContext(display, WindowManager.LayoutParams.TYPE_APPLICATION, null);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId autofillId, long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }

    public static TranslationResponseValue getTranslationValue(ViewTranslationResponse viewTranslationResponse) {
        // The "android:text" key must match the one used in setTranslationValue, or the response
        // value will not be found.
        return viewTranslationResponse.getValue("android:text");
    }

    public static void setTranslationValue(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        builder.setValue("android:text", translationRequestValue);
    }

    public static void noOp() {}
}
