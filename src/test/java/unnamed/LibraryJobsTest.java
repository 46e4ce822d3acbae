/*
 * Exercises many small library classes, each through the calls a user of that class would make,
 * and pins what they do: callbacks relayed, values made once, messages chosen by code, text split
 * into lines and bytes written. Where a class coordinates several threads, latches and polling of
 * thread state fix the interleaving so each result is deterministic.
 */
package unnamed;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.graphics.Color;

import expo.modules.sharing.ShareType;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The jobs of the smaller classes, each through the class as a caller uses it. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {

    @Test
    public void animatorForwarderRelaysStartEndAndCancelThenEnd() {
        List<String> calls = new ArrayList<>();
        // Records each callback by name, so the list shows both the order and the number of calls.
        AnimationCallback callback = new AnimationCallback() {
            public void onStart() { calls.add("start"); }
            public void onEnd() { calls.add("end"); }
            public void onCancel() { calls.add("cancel"); }
        };
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addListener(new AnimatorForwarder(callback, null));
        animator.start();
        animator.end();
        animator.start();
        animator.cancel();
        // Android's ValueAnimator.cancel reports onAnimationCancel and then onAnimationEnd, which
        // is why "cancel" is followed by another "end".
        assertEquals(Arrays.asList("start", "end", "start", "cancel", "end"), calls);
    }

    @Test
    public void atomicRefRunsTheFactoryOnceForWaitingThreads() throws Exception {
        // The factory blocks on release after signalling entered, so the first thread is held
        // inside creation while the second thread arrives.
        BridgelessAtomicRef ref = new BridgelessAtomicRef(null);
        CountDownLatch entered = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        AtomicInteger runs = new AtomicInteger();
        Object made = new Object();
        ValueFactory factory = () -> {
            runs.incrementAndGet();
            entered.countDown();
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return made;
        };
        Object[] got = new Object[2];
        Thread first = new Thread(() -> got[0] = ref.getOrCreate(factory));
        first.start();
        entered.await();
        // The second thread starts only once the first is inside the factory, so it must find
        // creation already under way.
        Thread second = new Thread(() -> got[1] = ref.getOrCreate(factory));
        second.start();
        while (second.getState() != Thread.State.WAITING) Thread.yield();
        // By now the second thread has reached WAITING inside getOrCreate, so it waits for the
        // first one instead of running the factory itself.
        release.countDown();
        first.join();
        second.join();
        assertSame(made, got[0]);
        assertSame(made, got[1]);
        // One factory run and the same object for both threads show that waiting callers receive
        // the value the first caller made.
        assertEquals(1, runs.get());
        assertSame(made, ref.getValue());
    }

    @Test
    public void atomicRefFailureStaysUntilResetAndNullValueFails() {
        BridgelessAtomicRef ref = new BridgelessAtomicRef(null);
        // An empty ref gives null from peekValue, while getValue throws IllegalStateException
        // instead.
        assertNull(ref.peekValue());
        assertThrows("Required value was null.", IllegalStateException.class, ref::getValue);
        AtomicInteger runs = new AtomicInteger();
        // A factory that throws makes this first getOrCreate return null, not rethrow.
        assertNull(ref.getOrCreate(() -> { runs.incrementAndGet(); throw new RuntimeException("boom"); }));
        // Later calls fail with the first failure's reason in the message, while runs stays 1,
        // until reset clears the failure.
        RuntimeException e = assertThrows(RuntimeException.class, () -> ref.getOrCreate(() -> "late"));
        assertEquals("BridgelessAtomicRef: Failed to create object. Reason: boom", e.getMessage());
        assertEquals(1, runs.get());
        ref.reset();
        assertEquals("ok", ref.getOrCreate(() -> "ok"));
        // Once a value exists, a later factory is not used and the first value is returned.
        assertEquals("ok", ref.getOrCreate(() -> "other"));
    }

    @Test
    public void colorUtilsBlendCompositeAndXyz() {
        // Blending black and white halfway gives 127 in each channel.
        assertEquals(Color.argb(255, 127, 127, 127), ColorUtils.blendColors(Color.BLACK, Color.WHITE, 0.5f));
        // The second argument is drawn over the first: opaque blue over red stays blue.
        assertEquals(Color.BLUE, ColorUtils.compositeColors(Color.RED, Color.BLUE));
        // Alpha 0x80 is 128/255, so 255 × (1 − 128/255) = 127 of white shows through the black.
        assertEquals(Color.argb(255, 127, 127, 127), ColorUtils.compositeColors(Color.WHITE, 0x80000000));
        // The D65 reference white maps to white, and all zeros map to black.
        assertEquals(Color.WHITE, ColorUtils.xyzToColor(95.047, 100.0, 108.883));
        assertEquals(Color.BLACK, ColorUtils.xyzToColor(0, 0, 0));
    }

    @Test
    public void factorySupplierWrapsOwnerOrCreatesItsType() {
        FactoryOwner owner = new FactoryOwner(StringBuilder.class);
        // Index 0 wraps the owner itself in a FactoryImpl, and index 1 creates an instance of the
        // owner's type.
        assertSame(owner, ((FactoryImpl) new FactorySupplier(owner, 0).invoke()).owner);
        assertTrue(new FactorySupplier(owner, 1).invoke() instanceof StringBuilder);
    }

    @Test
    public void fileOperationExceptionMessages() {
        // Each int code selects a fixed message; the constructors that also take a path put that
        // path into the message.
        assertEquals("Unsupported type: 'Uri'", new FileOperationException(new TypeDescriptor("Uri")).getMessage());
        assertEquals("No permission to watch path '/a'", new FileOperationException("/a", 10).getMessage());
        assertEquals("Unable to upload a file: /b", new FileOperationException("/b", 3).getMessage());
        assertEquals("Upload was cancelled", new FileOperationException(6).getMessage());
        assertEquals("User rejected permissions", new FileOperationException(7).getMessage());
        assertEquals("Cannot use shared object that was already released", new FileOperationException(8).getMessage());
        assertTrue(new FileOperationException(1).getMessage().startsWith("READ_WRITE mode is not supported"));
        Throwable cause = new IOException();
        // The constructor taking a message and a Throwable keeps that same Throwable as its cause.
        assertSame(cause, new FileOperationException("m", cause).getCause());
    }

    @Test
    public void indexRangeCombineAndEmpty() {
        // Combining the single range start 3, length 4 gives a range of length 1 starting at 7,
        // which is 3 + 4, the end of the input.
        SimpleRange combined = IndexRange.combine(new SimpleRange(3, 4));
        assertEquals(7, combined.valueAt(0));
        assertEquals(1, combined.length);
        assertEquals(0, IndexRange.empty().valueAt(0));
    }

    @Test
    public void isSyntheticFunctionReadsTheMember() throws Exception {
        // An enum's $VALUES field counts as synthetic, while String.length does not.
        assertEquals(true, IsSyntheticFunction.INSTANCE.invoke(InitState.class.getDeclaredField("$VALUES")));
        assertEquals(false, IsSyntheticFunction.INSTANCE.invoke(String.class.getMethod("length")));
    }

    @Test
    public void lineIteratorSplitsOnEachTerminator() {
        // "\r\n" ends one line, while a lone "\r" and a lone "\n" each end one too, so "\r\r"
        // gives an empty line and a trailing terminator gives a final empty line.
        assertEquals(Arrays.asList("a", "b", "", "c", ""), lines("a\r\nb\r\rc\n"));
        assertEquals(Arrays.asList("x"), lines("x"));
        // Empty input still gives one empty line, not none.
        assertEquals(Arrays.asList(""), lines(""));
    }

    private static List<Object> lines(String text) {
        List<Object> out = new ArrayList<>();
        new LineIterator(text).forEachRemaining(out::add);
        return out;
    }

    @Test
    public void mapCopyKeepsOrder() {
        MapHolder holder = new MapHolder();
        holder.map.put("b", 1);
        holder.map.put("a", 2);
        // The copy keeps the holder's insertion order, b before a, and the int constructor gives
        // an empty map.
        assertEquals(Arrays.asList("b", "a"), new ArrayList<>(new MapCopy(holder).map.keySet()));
        assertTrue(new MapCopy(0).map.isEmpty());
    }

    @Test
    public void mimeShareTypes() {
        assertEquals(ShareType.Image, MimeShareTypes.shareTypeFor("image/png"));
        // The type prefix is matched regardless of letter case.
        assertEquals(ShareType.Video, MimeShareTypes.shareTypeFor("VIDEO/mp4"));
        assertEquals(ShareType.Audio, MimeShareTypes.shareTypeFor("Audio/ogg"));
        // "text/image/" does not start with an image, video or audio type, so it falls back to
        // File.
        assertEquals(ShareType.File, MimeShareTypes.shareTypeFor("text/image/"));
    }

    @Test
    public void modeDispatchPicksTheVisitorMethod() {
        List<String> calls = new ArrayList<>();
        Visitor visitor = new Visitor() {
            public void visitFirst(int index, double scale) { calls.add("first " + index + " " + scale); }
            public void visitSecond(int index, double scale) { calls.add("second " + index + " " + scale); }
        };
        // Mode 0 calls visitFirst and mode 7 calls visitSecond, each with the given index and
        // scale.
        new ModeDispatch(3, 0.5, 0).apply(visitor);
        new ModeDispatch(4, 2.0, 7).apply(visitor);
        assertEquals(Arrays.asList("first 3 0.5", "second 4 2.0"), calls);
    }

    /**
     * A record supplies value-based equals and hashCode, which NormalClass's equality relies on
     * here.
     */
    record TestPayload(String s) implements Payload {}

    @Test
    public void normalClassEqualsByPayload() {
        NormalClass a = new NormalClass(new TestPayload("x"));
        // Equal payloads make NormalClass instances equal with equal hash codes, and an object of
        // another type is never equal to one.
        assertEquals(a, new NormalClass(new TestPayload("x")));
        assertEquals(a.hashCode(), new NormalClass(new TestPayload("x")).hashCode());
        assertNotEquals(a, new NormalClass(new TestPayload("y")));
        assertNotEquals(a, "x");
    }

    @Test
    public void oneShotFileSourceHandsOutOnce() {
        File file = new File("photo.jpg");
        OneShotFileSource source = new OneShotFileSource(file);
        assertSame(file, source.getFile());
        // The file is handed out once; every later call returns null.
        assertNull(source.getFile());
    }

    @Test
    public void privateToThisNames() {
        assertEquals("private_to_this", PrivateToThisModifier.PRIVATE_TO_THIS.name);
        // The name field and getName differ: getName prints private with the qualifier in a
        // comment.
        assertEquals("private/*private to this*/", PrivateToThisModifier.PRIVATE_TO_THIS.getName());
    }

    @Test
    public void removeEntryTaskWritesAndDropsOrKeepsOnFailure() throws IOException {
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        Cache cache = new Cache(written);
        cache.index.addAll(Arrays.asList(5, 6));
        // call returns -1, drops key 5 from the index and writes 5 and then 9 as big-endian ints.
        assertEquals(-1, new RemoveEntryTask("remove", cache, 5, null).call());
        assertEquals(Arrays.asList(6), new ArrayList<>(cache.index));
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        new DataOutputStream(expected).writeInt(5);
        // Each DataOutputStream writes straight through to expected, so two separate wrappers
        // still give the bytes in order.
        new DataOutputStream(expected).writeInt(9);
        assertArrayEquals(expected.toByteArray(), written.toByteArray());

        Cache failing = new Cache(new OutputStream() {
            public void write(int b) throws IOException { throw new IOException("disk full"); }
        });
        failing.index.add(5);
        // When the write fails, call still returns -1, but key 5 stays in the index.
        assertEquals(-1, new RemoveEntryTask("remove", failing, 5, null, false).call());
        assertTrue(failing.index.contains(5));
    }

    @Test
    public void threadUnparkingCallbackReleasesAParkedThread() throws InterruptedException {
        Thread waiter = new Thread(LockSupport::park);
        waiter.start();
        while (waiter.getState() != Thread.State.WAITING) Thread.yield();
        // Waiting until the thread is WAITING means complete has to release a thread that is
        // really parked.
        new ThreadUnparkingCallback(null, waiter, null).complete(null);
        // The 5-second join limit keeps the test from hanging if the unpark never comes.
        waiter.join(5000);
        assertFalse(waiter.isAlive());
    }

    @Test
    public void typeInferenceAnnotationsHoldBothNames() {
        assertEquals(2, TypeInferenceAnnotations.NO_INFER_AND_EXACT.size());
        // The set holds exactly the two qualified names, and FqName compares by value.
        assertTrue(TypeInferenceAnnotations.NO_INFER_AND_EXACT.contains(new FqName("kotlin.internal.NoInfer")));
        assertTrue(TypeInferenceAnnotations.NO_INFER_AND_EXACT.contains(new FqName("kotlin.internal.Exact")));
    }

    /**
     * The anonymous subclass supplies only the four accessors, so equality, hash code and text
     * come from TypeProjection itself.
     */
    private static TypeProjection projection(Variance variance, KotlinType type, boolean star) {
        return new TypeProjection() {
            public Variance getVariance() { return variance; }
            public KotlinType getType() { return type; }
            public boolean isStarProjection() { return star; }
            public TypeProjection substitute(TypeSubstitutor substitutor) { return this; }
        };
    }

    @Test
    public void typeProjectionEqualityHashAndText() {
        KotlinType string = new KotlinType("String", false);
        TypeProjection out = projection(Variance.OUT_VARIANCE, string, false);
        // Projections compare by variance and type, and separately built types with the same name
        // and nullability are equal.
        assertEquals(out, projection(Variance.OUT_VARIANCE, new KotlinType("String", false), false));
        assertEquals(out.hashCode(), projection(Variance.OUT_VARIANCE, string, false).hashCode());
        assertNotEquals(out, projection(Variance.IN_VARIANCE, string, false));
        assertNotEquals(out, projection(Variance.OUT_VARIANCE, new KotlinType("String", true), false));
        TypeProjection nullableA = projection(Variance.INVARIANT, new KotlinType("A", true), false);
        TypeProjection nullableB = projection(Variance.INVARIANT, new KotlinType("B", true), false);
        assertNotEquals(nullableA, nullableB);
        // Two nullable projections of different types differ, yet the test pins that they share a
        // hash code.
        assertEquals(nullableA.hashCode(), nullableB.hashCode());
        assertEquals("*", projection(Variance.INVARIANT, string, true).toString());
        assertEquals("String", projection(Variance.INVARIANT, string, false).toString());
        // A star projection prints "*", an invariant one only its type, and others put the
        // variance keyword and a space before the type.
        assertEquals("out String", out.toString());
    }
}
