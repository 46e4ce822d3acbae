/*
 * One class serves several single-method interfaces, and the variant field chooses what get
 * returns. Most variants build a React Native view manager, and variant 8 answers whether a
 * gainmap decode workaround is needed. onTaskComplete turns a finished task's Bundle into a token
 * string or an exception, create and extractVersion delegate to Firebase helpers, and apply
 * accepts every object. The static throw helpers build their messages by concatenation and always
 * throw, so callers can use them as one-line exits.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.views.drawer.ReactDrawerLayoutManager;
import com.facebook.react.views.image.ReactImageManager;
import com.facebook.react.views.modal.ReactModalHostManager;
import com.facebook.react.views.progressbar.ReactProgressBarViewManager;
import com.facebook.react.views.safeareaview.ReactSafeAreaViewManager;
import com.facebook.react.views.scroll.ReactNestedScrollViewManager;
import com.facebook.react.views.scroll.ReactScrollViewManager;
import com.facebook.react.views.swiperefresh.SwipeRefreshLayoutManager;
import com.facebook.react.views.switchview.ReactSwitchManager;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.IOException;
import java.util.concurrent.CancellationException;

import javax.inject.Provider;

public final class ViewManagerProvider implements ObjectFilter, ComponentHook, VersionSource, TaskContinuation, InstanceFactory, Provider {
    /**
     * Selects the branch in get. Values other than 8 and 22 to 28 fall to the drawer layout
     * manager.
     */
    public final int variant;

    /**
     * Ignores the handle and fixes variant 9, which get maps through its default branch to a
     * ReactDrawerLayoutManager.
     */
    public ViewManagerProvider(FactoryHandle handle) {
        this.variant = 9;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwIndexError() {
        throw new IndexOutOfBoundsException();
    }

    public static void throwFragmentError(Object first, Object second) {
        throw new FragmentStateException("Fragment " + first + second);
    }

    public static void throwIllegalState(Object first, Object second, String prefix) {
        throw new IllegalStateException(prefix + first + second);
    }

    /**
     * Goes through sneakyThrow so that a checked IOException leaves a method that declares no
     * throws.
     */
    public static void throwIoException(String message) {
        throw sneakyThrow(new IOException(message));
    }

    /**
     * Example: ("Expected ", 2, " but ", 3) gives "Expected 2 but 3 were provided."
     */
    public static void throwArgumentCount(String prefix, int firstCount, Object separator, int secondCount) {
        throw new IllegalArgumentException(prefix + firstCount + separator + secondCount + " were provided.");
    }

    public static void throwStateError(String prefix, Object value) {
        throw new IllegalStateException(prefix + value);
    }

    public static void throwArgumentMismatch(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(prefix + first + second + third);
    }

    public static void throwWrapped(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void throwStatus() {
        throw new StatusException(0);
    }

    public static void throwAssertion(Object first, Object second, String prefix) {
        throw new AssertionError(prefix + first + second);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwArgumentError(String prefix, Object value) {
        throw new IllegalArgumentException(prefix + value);
    }

    /**
     * Appends a closing double-quote character after the value.
     */
    public static void throwQuotedArgumentError(String prefix, Object value) {
        throw new IllegalArgumentException(prefix + value + '"');
    }

    public static void throwStateFailure(String prefix, Object value) {
        throw new IllegalStateException(prefix + value);
    }

    public static void throwMessageError(String prefix, Object value) {
        throw new MessageException(prefix + value);
    }

    public static void throwMessageFailure(String prefix, Object value) {
        throw new MessageException(prefix + value);
    }

    public ViewManagerProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public Object create(ComponentLookup container) {
        return FirebaseInstallationsRegistrar.createInstallations(container);
    }

    @Override
    public Object onTaskComplete(TaskHandle request) {
        try {
            // The checks run in order under the task's lock. An incomplete task fails first, then
            // a canceled one. A stored IOException is rethrown as is, and any other stored failure
            // is wrapped in TaskExecutionException. Only after these checks is the result read.
            TaskImpl task = (TaskImpl) request;
            Object result;
            synchronized (task.lock) {
                if (!task.complete) {
                    throw new IllegalStateException("Task is not yet complete");
                }
                if (task.canceled) {
                    throw new CancellationException("Task is already canceled.");
                }
                if (IOException.class.isInstance(task.exception)) {
                    throw ((Throwable) IOException.class.cast(task.exception));
                }
                if (task.exception != null) {
                    throw new TaskExecutionException(task.exception);
                }
                result = task.result;
            }
            Bundle response = (Bundle) result;
            if (response == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            // Key precedence: registration_id, then unregistered, each returned as the string.
            // Then comes error, where RST becomes INSTANCE_ID_RESET and any other value becomes
            // the IOException message.
            String token = response.getString("registration_id");
            if (token != null) {
                return token;
            }
            String unregistered = response.getString("unregistered");
            if (unregistered != null) {
                return unregistered;
            }
            String error = response.getString("error");
            if ("RST".equals(error)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (error != null) {
                throw new IOException(error);
            }
            // With no known key, it logs the Bundle with a fresh Throwable for a stack trace, then
            // reports SERVICE_NOT_AVAILABLE, the same as for a null Bundle.
            Log.w("FirebaseMessaging", "Unexpected response: " + response, new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object get() {
        switch (this.variant) {
            case 8:
                // Only API level 34 runs the probe; other levels answer false without allocating.
                if (Build.VERSION.SDK_INT != 34) {
                    return false;
                }
                // A failed hardware copy of a tiny bitmap means gainmaps need the decode workaround.
                Bitmap original = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                // The original is recycled right after the copy attempt, and the copy is recycled
                // when one was made.
                Bitmap copy = original.copy(Bitmap.Config.HARDWARE, false);
                original.recycle();
                boolean needsWorkaround = copy == null;
                // The level check keeps the message from being built unless verbose logging is on
                // for this tag.
                if (Log.isLoggable("GainmapWorkaroundCalc", Log.VERBOSE)) {
                    Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + needsWorkaround);
                }
                if (copy != null) {
                    copy.recycle();
                }
                return Boolean.valueOf(needsWorkaround);
            case 22:
                return new ReactProgressBarViewManager();
            case 23:
                return new ReactSafeAreaViewManager();
            case 24:
                // A runtime feature flag decides between the nested and the plain scroll view
                // manager.
                return FeatureFlagStore.current.useNestedScrollViewAndroid() ? new ReactNestedScrollViewManager() : new ReactScrollViewManager();
            case 25:
                return new ReactSwitchManager();
            case 26:
                return new SwipeRefreshLayoutManager();
            case 27:
                return new ReactImageManager();
            case 28:
                return new ReactModalHostManager();
            default:
                return new ReactDrawerLayoutManager();
        }
    }

    /**
     * A filter that accepts every object.
     */
    @Override
    public boolean apply(Object obj) {
        return true;
    }

    @Override
    public String extractVersion(Context context) {
        // getInstallerPackageName returns null when no installer is recorded, and that case yields
        // an empty string.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (installerPackageName != null) {
            return FirebaseCommonRegistrar.safeValue(installerPackageName);
        }
        return "";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable propagates unchanged with no check. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
