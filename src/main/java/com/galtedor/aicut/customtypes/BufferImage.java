/*
 * Pairs a pixel ByteBuffer with the Dimens giving its width and height, as an immutable holder
 * with value equality over both fields.
 */
package com.galtedor.aicut.customtypes;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class BufferImage {

    private final ByteBuffer buffer;
    private final Dimens size;

    public BufferImage(ByteBuffer buffer, Dimens size) {
        Intrinsics.checkParameterIsNotNull(buffer, "buffer");
        Intrinsics.checkParameterIsNotNull(size, "size");
        this.buffer = buffer;
        this.size = size;
    }

    public final ByteBuffer getBuffer() {
        return this.buffer;
    }

    public final Dimens getSize() {
        return this.size;
    }

    /**
     * component1 and component2 return the same fields as getBuffer and getSize, in constructor
     * order.
     */
    public final ByteBuffer component1() {
        return this.buffer;
    }

    public final Dimens component2() {
        return this.size;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BufferImage) {
                BufferImage image = (BufferImage)other;
                // ByteBuffer.equals compares the remaining bytes from position to limit, so two
                // images with equal contents but different positions can compare unequal.
                if (Intrinsics.areEqual(this.buffer, image.buffer) && Intrinsics.areEqual(this.size, image.size)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        ByteBuffer buffer = this.buffer;
        // ByteBuffer.hashCode also depends on the remaining contents, so changing the bytes or the
        // position after the image goes into a hashed collection changes its hash.
        int result = (buffer != null ? buffer.hashCode() : 0) * 31;
        Dimens size = this.size;
        return result + (size != null ? size.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BufferImage(buffer=" + this.buffer + ", size=" + this.size + ")";
    }
}
