/*
 * Checks the vision code on synthetic RGBA images from image(), a flat colour with a centred
 * square, so the object's pixels are known exactly. Three tests run the label loader, the
 * classifier pipeline and the segmentation publisher on the model assets; two swap the processing
 * step for work(), which blocks on shared latches and counts runs, to show that a frame arriving
 * mid-run is dropped.
 */
package com.galtedor.aicut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.galtedor.aicut.assets.LabelLoader;
import com.galtedor.aicut.assets.ModelLoader;
import com.galtedor.aicut.classifier.ClassificationPipeline;
import com.galtedor.aicut.classifier.Classifier;
import com.galtedor.aicut.classifier.HumanVisionPipeline;
import com.galtedor.aicut.customtypes.BufferImage;
import com.galtedor.aicut.customtypes.Dimens;
import com.galtedor.aicut.customtypes.ScoredLabel;
import com.galtedor.aicut.segmentation.BasePublisher;
import com.galtedor.aicut.segmentation.CutProcessor;
import com.galtedor.aicut.segmentation.HyperCutPublisher;
import com.galtedor.hyperfast.Algorithm;
import com.galtedor.hyperfast.ColorFormat;
import com.galtedor.hyperfast.HumanVision;
import com.galtedor.hyperfast.HyperCut;
import com.galtedor.hyperfast.Precision;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The vision jobs through the app's loaders, pipeline and publisher (the engine is the stand-in). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisionTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** An RGBA image of the given size: one colour, with a centred square of another. */
    static ByteBuffer image(int size, int background, int object) {
        // Four bytes per pixel, so size 224 needs 224 × 224 × 4 = 200704 bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect(size * size * 4);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // The square covers the middle half on each axis: for size 224, x and y from 56 up
                // to 167.
                boolean inside = x >= size / 4 && x < size * 3 / 4 && y >= size / 4 && y < size * 3 / 4;
                int c = inside ? object : background;
                // Splits a 0xRRGGBB int into its red, green and blue bytes and adds alpha 255, in
                // RGBA order.
                buffer.put((byte) (c >> 16)).put((byte) (c >> 8)).put((byte) c).put((byte) 255);
            }
        }
        // The puts left the position at the end; rewinding lets readers start at the first pixel.
        buffer.rewind();
        return buffer;
    }

    @Test
    public void labelsLoadDecrypted() {
        List<String> labels = new LabelLoader(context, "l_o").loadLabels();
        assertEquals("default", labels.get(0));
        assertTrue(labels.size() > 3);
    }

    @Test
    public void classifierNamesDifferentlyColouredPhotosDifferently() throws Throwable {
        HumanVision vision = HumanVision.create(new ModelLoader(context, "m_o").loadModel(), Algorithm.CPX, ColorFormat.RGBA, Precision.QUANT);
        HumanVisionPipeline pipeline = new HumanVisionPipeline(context, vision);
        List<List<ScoredLabel>> results = new ArrayList<>();
        pipeline.getResults().subscribe(results::add);
        // Both images share size and background; only the square's colour differs.
        pipeline.process(image(224, 0x808080, 0x2060E0));
        pipeline.process(image(224, 0x808080, 0x30A030));
        // Nothing waits between process and these checks, so the results must be delivered during
        // process itself.
        assertEquals(2, results.size());
        assertEquals(3, results.get(0).size());
        assertNotEquals(results.get(0).get(0).getLabel(), results.get(1).get(0).getLabel());
    }

    @Test
    public void segmenterMasksTheObjectNotTheBackground() throws Throwable {
        HyperCut cut = HyperCut.create(new ModelLoader(context, "m_s").loadModel(), Algorithm.CPX, ColorFormat.RGBA, Precision.FLOAT);
        HyperCutPublisher publisher = new HyperCutPublisher(cut);
        List<BufferImage> masks = new ArrayList<>();
        publisher.getOutput().subscribe(masks::add);
        publisher.publish(new Dimens(224, 224), image(224, 0x4080C0, 0xE04040));
        BufferImage mask = masks.get(0);
        int side = mask.getSize().getWidth();
        ByteBuffer pixels = mask.getBuffer();
        // (row × side + column) × 4 + 3 is a pixel's alpha byte; for side 224 the centre pixel
        // (112, 112) is byte 100803, inside the square, and & 0xFF turns the signed byte into 0 to
        // 255.
        assertEquals(255, pixels.get(((side / 2) * side + side / 2) * 4 + 3) & 0xFF);
        // Pixel (side / 10, side / 10) lies in the background, outside the middle half, so it must
        // be fully transparent.
        assertEquals(0, pixels.get(((side / 10) * side + side / 10) * 4 + 3) & 0xFF);
    }

    /** Classifier and segmenter runs that block until released, counting how often they ran. */
    private final CountDownLatch busy = new CountDownLatch(1);
    private final CountDownLatch release = new CountDownLatch(1);
    private final AtomicInteger runs = new AtomicInteger();

    /**
     * Counts the run, tells the test a frame is at work, then blocks until the test opens release.
     */
    private void work() throws InterruptedException {
        runs.incrementAndGet();
        busy.countDown();
        release.await();
    }

    interface Frame {
        void send() throws Throwable;
    }

    /** A second frame while the first is at work returns at once, unprocessed; the next one after it runs. */
    private void dropsFramesWhileBusy(Frame frame) throws Throwable {
        // Callable may throw only Exception, so any Throwable from the frame is wrapped.
        Callable<Object> send = () -> {
            try {
                frame.send();
            } catch (Throwable e) {
                throw new Exception(e);
            }
            return null;
        };
        ExecutorService threads = Executors.newFixedThreadPool(2);
        try {
            Future<Object> first = threads.submit(send);
            // Waits until the first frame is inside work, so the second is sent while the pipeline
            // is busy.
            busy.await();
            // A second frame that was queued or processed would block on release, and this get
            // would time out after five seconds.
            threads.submit(send).get(5, TimeUnit.SECONDS);
            release.countDown();
            first.get();
            // release is open now, so this third frame runs through work on the test thread
            // without blocking.
            frame.send();
            // Three frames, two runs: the first and the third; the dropped second never reached
            // work.
            assertEquals(2, runs.get());
        } finally {
            // Opening release again does nothing after success but frees a worker still blocked if
            // an earlier step failed.
            release.countDown();
            threads.shutdown();
        }
    }

    @Test
    public void classifierDropsFramesWhileBusy() throws Throwable {
        ClassificationPipeline pipeline = new ClassificationPipeline() {
            @Override
            protected Classifier getClassifier() {
                return buffer -> {
                    work();
                    return new ArrayList<>();
                };
            }
        };
        dropsFramesWhileBusy(() -> pipeline.process(image(8, 0, 0)));
    }

    @Test
    public void segmenterDropsFramesWhileBusy() throws Throwable {
        BasePublisher publisher = new BasePublisher() {
            @Override
            protected CutProcessor createProcessor() {
                return bitmap -> {
                    work();
                    return new BufferImage(image(8, 0, 0), new Dimens(8, 8));
                };
            }
        };
        dropsFramesWhileBusy(() -> publisher.publish(new Dimens(8, 8), image(8, 0, 0)));
    }
}
