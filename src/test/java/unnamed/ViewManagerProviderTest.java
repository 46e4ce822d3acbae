/*
 * Robolectric tests for ViewManagerProvider, which acts on a variant number fixed at construction.
 * get() maps a variant to a view manager instance, create builds a FirebaseInstallations from a
 * service lookup, and onTaskComplete turns a finished task's Bundle into a token or throws. Every
 * check builds a fresh provider, so the only shared state is the static FeatureFlagStore.current
 * flag, which one check sets and then restores. The static throw helpers are checked for the
 * exception type they raise and the message they assemble from their arguments.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;

import com.facebook.react.views.drawer.ReactDrawerLayoutManager;
import com.facebook.react.views.image.ReactImageManager;
import com.facebook.react.views.modal.ReactModalHostManager;
import com.facebook.react.views.progressbar.ReactProgressBarViewManager;
import com.facebook.react.views.safeareaview.ReactSafeAreaViewManager;
import com.facebook.react.views.scroll.ReactNestedScrollViewManager;
import com.facebook.react.views.scroll.ReactScrollViewManager;
import com.facebook.react.views.swiperefresh.SwipeRefreshLayoutManager;
import com.facebook.react.views.switchview.ReactSwitchManager;
import com.google.firebase.installations.FirebaseInstallations;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewManagerProviderTest {
    /**
     * A new provider on every call, so one variant's lookup cannot affect the next.
     */
    private static Object get(int variant) {
        return new ViewManagerProvider(variant).get();
    }

    @Test
    public void getGivesTheManagerForEachVariant() {
        // Position in this list matters: entry i is expected from variant 22 + i. So 22 gives the
        // progress bar manager, 24 the plain scroll view manager and 28 the modal host manager.
        List<Class<?>> managers = List.of(ReactProgressBarViewManager.class, ReactSafeAreaViewManager.class, ReactScrollViewManager.class,
                ReactSwitchManager.class, SwipeRefreshLayoutManager.class, ReactImageManager.class, ReactModalHostManager.class);
        for (int i = 0; i < managers.size(); i++) {
            assertEquals(managers.get(i), get(22 + i).getClass());
        }
        try {
            // Variant 24 depends on this global flag. The finally block puts back false, the value
            // the loop above relied on, even when the assertion fails.
            FeatureFlagStore.current.nestedScrollViewAndroid = true;
            assertTrue(get(24) instanceof ReactNestedScrollViewManager);
        } finally {
            FeatureFlagStore.current.nestedScrollViewAndroid = false;
        }
        assertTrue(get(40) instanceof ReactDrawerLayoutManager);
        // Variant 8 yields the boxed Boolean false rather than a manager, so this result is
        // compared by value.
        assertEquals(false, get(8));
    }

    @Test
    public void createAndApply() {
        Context context = RuntimeEnvironment.getApplication();
        ViewManagerProvider provider = new ViewManagerProvider(0);
        // The lambda answers every service lookup with the same context, and the built object must
        // hold that exact instance.
        assertSame(context, ((FirebaseInstallations) provider.create(type -> context)).context);
        assertTrue(provider.apply(null));
    }

    /**
     * response is a flat list of key, value pairs, so an odd count throws at response[i + 1]. With
     * no pairs, the task's result is left as TaskImpl set it.
     */
    private static TaskImpl task(boolean complete, boolean canceled, Exception exception, String... response) {
        TaskImpl task = new TaskImpl();
        task.complete = complete;
        task.canceled = canceled;
        task.exception = exception;
        if (response.length > 0) {
            Bundle bundle = new Bundle();
            for (int i = 0; i < response.length; i += 2) {
                bundle.putString(response[i], response[i + 1]);
            }
            task.result = bundle;
        }
        return task;
    }

    private static <T extends Throwable> T fails(Class<T> type, TaskImpl task) {
        return assertThrows(type, () -> new ViewManagerProvider(0).onTaskComplete(task));
    }

    @Test
    public void onTaskCompleteGivesTokenOrThrows() {
        ViewManagerProvider provider = new ViewManagerProvider(0);
        // Key precedence: registration_id wins over unregistered, and unregistered wins over
        // error, so the next bundle yields u rather than an exception.
        assertEquals("token", provider.onTaskComplete(task(true, false, null, "unregistered", "u", "registration_id", "token")));
        assertEquals("u", provider.onTaskComplete(task(true, false, null, "unregistered", "u", "error", "e")));
        // Completion is checked before cancellation, and cancellation before the stored exception:
        // the next line throws CancellationException although an IOException is set.
        assertEquals("Task is not yet complete", fails(IllegalStateException.class, task(false, true, null)).getMessage());
        assertEquals("Task is already canceled.", fails(CancellationException.class, task(true, true, new IOException())).getMessage());
        IOException io = new IOException("io");
        // An IOException is rethrown as it is, while any other exception comes back wrapped in
        // TaskExecutionException.
        assertSame(io, fails(IOException.class, task(true, false, io)));
        IllegalStateException other = new IllegalStateException();
        assertSame(other, fails(TaskExecutionException.class, task(true, false, other)).getCause());
        // With no exception, a missing bundle or one with neither known key gives
        // SERVICE_NOT_AVAILABLE. An error of RST maps to INSTANCE_ID_RESET, and any other error
        // value becomes the message unchanged.
        assertEquals("SERVICE_NOT_AVAILABLE", fails(IOException.class, task(true, false, null)).getMessage());
        assertEquals("INSTANCE_ID_RESET", fails(IOException.class, task(true, false, null, "error", "RST")).getMessage());
        assertEquals("bad", fails(IOException.class, task(true, false, null, "error", "bad")).getMessage());
        assertEquals("SERVICE_NOT_AVAILABLE", fails(IOException.class, task(true, false, null, "other", "x")).getMessage());
    }

    private static String message(Class<? extends Throwable> type, ThrowingRunnable helper) {
        return assertThrows(type, helper).getMessage();
    }

    @Test
    public void throwHelpersThrowTheirMessages() {
        assertThrows(ClassCastException.class, ViewManagerProvider::throwClassCast);
        assertThrows(IndexOutOfBoundsException.class, ViewManagerProvider::throwIndexError);
        assertEquals("Fragment ab", message(FragmentStateException.class, () -> ViewManagerProvider.throwFragmentError("a", "b")));
        // Argument order differs from message order: the last argument is the prefix, so (a, b, p)
        // gives pab.
        assertEquals("pab", message(IllegalStateException.class, () -> ViewManagerProvider.throwIllegalState("a", "b", "p")));
        assertEquals("io", message(IOException.class, () -> ViewManagerProvider.throwIoException("io")));
        // The helper joins its four arguments and appends the closing text, so 2 and 3 produce the
        // full sentence.
        assertEquals("Expected 2 arguments but 3 were provided.",
                message(IllegalArgumentException.class, () -> ViewManagerProvider.throwArgumentCount("Expected ", 2, " arguments but ", 3)));
        assertEquals("p1", message(IllegalStateException.class, () -> ViewManagerProvider.throwStateError("p", 1)));
        assertEquals("pabc", message(IllegalArgumentException.class, () -> ViewManagerProvider.throwArgumentMismatch("p", "a", "b", "c")));
        IOException cause = new IOException();
        // The checked IOException reaches the caller unchecked, as the cause of a
        // RuntimeException.
        assertSame(cause, assertThrows(RuntimeException.class, () -> ViewManagerProvider.throwWrapped(cause)).getCause());
        // throwStatus takes no argument and throws with status 0.
        assertEquals(0, assertThrows(StatusException.class, ViewManagerProvider::throwStatus).status);
        assertEquals("pab", message(AssertionError.class, () -> ViewManagerProvider.throwAssertion("a", "b", "p")));
        assertEquals("n", message(NullPointerException.class, () -> ViewManagerProvider.throwNullPointer("n")));
        assertEquals("p1", message(IllegalArgumentException.class, () -> ViewManagerProvider.throwArgumentError("p", 1)));
        // The value follows the prefix and a closing quote is added: name=" plus v gives name="v".
        assertEquals("name=\"v\"", message(IllegalArgumentException.class, () -> ViewManagerProvider.throwQuotedArgumentError("name=\"", "v")));
        assertEquals("p1", message(IllegalStateException.class, () -> ViewManagerProvider.throwStateFailure("p", 1)));
        assertEquals("p1", message(MessageException.class, () -> ViewManagerProvider.throwMessageError("p", 1)));
        assertEquals("p1", message(MessageException.class, () -> ViewManagerProvider.throwMessageFailure("p", 1)));
    }
}
