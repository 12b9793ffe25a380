package com.galtedor.aicut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.galtedor.aicut.assets.LabelLoader;
import com.galtedor.aicut.assets.ModelLoader;
import com.galtedor.aicut.classifier.HumanVisionPipeline;
import com.galtedor.aicut.customtypes.BufferImage;
import com.galtedor.aicut.customtypes.Dimens;
import com.galtedor.aicut.customtypes.ScoredLabel;
import com.galtedor.aicut.segmentation.HyperCutPublisher;
import com.galtedor.hyperfast.Algorithm;
import com.galtedor.hyperfast.ColorFormat;
import com.galtedor.hyperfast.HumanVision;
import com.galtedor.hyperfast.HyperCut;
import com.galtedor.hyperfast.Precision;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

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
        ByteBuffer buffer = ByteBuffer.allocateDirect(size * size * 4);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean inside = x >= size / 4 && x < size * 3 / 4 && y >= size / 4 && y < size * 3 / 4;
                int c = inside ? object : background;
                buffer.put((byte) (c >> 16)).put((byte) (c >> 8)).put((byte) c).put((byte) 255);
            }
        }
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
        pipeline.process(image(224, 0x808080, 0x2060E0));
        pipeline.process(image(224, 0x808080, 0x30A030));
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
        assertEquals(255, pixels.get(((side / 2) * side + side / 2) * 4 + 3) & 0xFF);
        assertEquals(0, pixels.get(((side / 10) * side + side / 10) * 4 + 3) & 0xFF);
    }
}
