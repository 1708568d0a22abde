package md;

import com.brimevo.core.logging.TaskRunnable;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands out buffers tied to an owner; once the owner is collected, the cleaner (TaskRunnable id 2)
 * wipes the buffer, so secrets never outlive the object that held them.
 */
public final class SecureMemoryTracker {
    public static final AtomicBoolean running = new AtomicBoolean(true);
    public static final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public static final Set<PhantomReference<Object>> trackedReferences = ConcurrentHashMap.newKeySet();
    public static final Map<Integer, byte[]> trackedBuffers = new ConcurrentHashMap<>();

    static {
        Thread cleaner = new Thread(new TaskRunnable(2), "SecureMemoryCleaner");
        cleaner.setDaemon(true);
        cleaner.start();
    }

    public static byte[] allocate(int size, Object owner) {
        byte[] buffer = new byte[size];
        // The set keeps the reference reachable; an unreachable one would never be enqueued.
        PhantomReference<Object> reference = new PhantomReference<>(owner, referenceQueue);
        trackedReferences.add(reference);
        trackedBuffers.put(System.identityHashCode(reference), buffer);
        return buffer;
    }

    public static void wipe(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }
}
