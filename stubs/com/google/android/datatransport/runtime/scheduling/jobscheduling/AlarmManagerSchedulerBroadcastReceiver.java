// Stand-in for the data transport runtime's alarm receiver, whose published build lacks this field.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class AlarmManagerSchedulerBroadcastReceiver {
    public static Object a;
}
