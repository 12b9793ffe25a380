package com.galtedor.aicut.glimage

/**
 * matrix용 `FloatArray`와 그 offset을 함께 묶어 두는 구조.
 *
 * @param [array] 공용으로 사용할 `FloatArray`
 * @param [offset] 공용으로 사용할 `FloatArray`의 offset
 */
internal data class MatrixHolder(
        val array: FloatArray = FloatArray(16),
        val offset: Int = 0) {

    /**
     * Compares array contents, since arrays themselves compare by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MatrixHolder

        if (!array.contentEquals(other.array)) return false
        return offset == other.offset
    }

    /**
     * Matches equals. Because the array is mutable, the hash changes when its contents change.
     */
    override fun hashCode(): Int = array.contentHashCode() * 31 + offset
}
