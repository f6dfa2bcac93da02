/*
 * Presents bytes spread over several arrays as one ByteString, without joining them into one
 * array. Each operation maps a logical position through the directory: its first half holds
 * cumulative end offsets and its second half holds each segment's start inside its own array.
 * SegmentUtils.segment picks the segment that contains a position. Conversions with no
 * segment-aware form (utf8, base64, lowercase, toString) first copy everything into a plain
 * ByteString. The parent is built on an empty array, so the overrides here read segments instead
 * of the inherited data.
 */
package okio

import bytestring.SegmentUtils
import java.security.MessageDigest

class SegmentedByteString(
  /**
   * The arrays holding this byte string's data. Only part of each array may belong to this byte
   * string; [directory] tells which part.
   */
  @field:Transient @get:JvmName("segments") val segments: Array<ByteArray>,
  /**
   * A parallel array of how the segments in this byte string map to actual bytes in the data of the
   * byte string.
   *
   * * `directory[i]` for `0 <= i < segments.size` contains the exclusive end index of each
   *   segment, relative to the start of the first byte of data.
   *
   * * `directory[i]` for `segments.size <= i < segments.size * 2` contains the start index of each
   *   segment in the corresponding array in [segments].
   */
  @field:Transient @get:JvmName("directory") val directory: IntArray,
) : ByteString(ByteString.EMPTY.data) {

  override fun utf8(): String = toByteString().utf8()

  override fun base64() = toByteString().base64()

  /**
   * Feeds each segment's slice to the digest in order. A slice's length is the difference between
   * consecutive cumulative ends, and its start comes from the directory's second half.
   */
  override fun digest(algorithm: String): ByteString {
    val digest = MessageDigest.getInstance(algorithm)
    var segmentOffset = 0
    for (s in segments.indices) {
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      digest.update(segments[s], segmentPos, nextSegmentOffset - segmentOffset)
      segmentOffset = nextSegmentOffset
    }
    return ByteString(digest.digest())
  }

  /**
   * Checks pos against the total size, then converts it to an index in the segment's array.
   * Example: with directory [3, 8, 10, 0], pos 5 is in segment 1, whose offset is 3 and start is
   * 0, so the index is 5 - 3 + 0 = 2.
   */
  override fun getByte(pos: Int): Byte {
    checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
    val segment = (SegmentUtils.segment(this, pos))
    val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
    val segmentPos = directory[segments.size + segment]
    return segments[segment][(pos - segmentOffset) + segmentPos]
  }

  /**
   * The last cumulative end is the total length.
   */
  override val size: Int
    get() = directory[segments.size - 1]

  /**
   * Returns a byte array containing a copy of the data in this byte string.
   */
  fun toByteArray(): ByteArray {
    // Copies each segment's slice into result back to back; pos is the write position.
    val result = ByteArray(size)
    var segmentOffset = 0
    var pos = 0
    for (s in segments.indices) {
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      val byteCount = nextSegmentOffset - segmentOffset
      segments[s].copyInto(result, pos, segmentPos, segmentPos + byteCount)
      pos += byteCount
      segmentOffset = nextSegmentOffset
    }

    return result
  }

  override fun toAsciiLowercase(): ByteString = toByteString().toAsciiLowercase()

  /**
   * Returns a copy as a single-segment byte array.
   */
  override fun internalArray(): ByteArray = toByteArray()

  override fun rangeEquals(
    offset: Int,
    other: ByteString,
    otherOffset: Int,
    byteCount: Int
  ): Boolean {
    // Only this side's range is checked here; other.rangeEquals handles its own bounds.
    if (offset < 0 || offset > size - byteCount) return false

    val segmentEnd = offset + byteCount
    var s = SegmentUtils.segment(this, offset)
    var pos = offset
    var outPos = otherOffset
    while (pos < segmentEnd) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]
      // A piece stops at the range end or at the segment end. Example: with ends [3, 8], offset 2
      // and byteCount 4, the first piece is 1 byte and the next piece is 3 bytes.
      val partSize = minOf(segmentEnd, segmentOffset + segmentSize) - pos
      if (!other.rangeEquals(
          outPos,
          segments[s],
          segmentPos + (pos - segmentOffset),
          partSize
        )
      ) {
        return false
      }
      pos += partSize
      outPos += partSize
      s++
    }

    return true
  }

  override fun rangeEquals(
    offset: Int,
    other: ByteArray,
    otherOffset: Int,
    byteCount: Int
  ): Boolean {
    // Both ranges are checked before any raw array is indexed.
    if (offset < 0 || offset > size - byteCount ||
      otherOffset < 0 || otherOffset > other.size - byteCount
    ) {
      return false
    }

    val segmentEnd = offset + byteCount
    var s = SegmentUtils.segment(this, offset)
    var pos = offset
    var outPos = otherOffset
    while (pos < segmentEnd) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]
      val partSize = minOf(segmentEnd, segmentOffset + segmentSize) - pos
      if (!arrayRangeEquals(
          segments[s], segmentPos + (pos - segmentOffset), other, outPos,
          partSize
        )
      ) {
        return false
      }
      pos += partSize
      outPos += partSize
      s++
    }

    return true
  }

  /**
   * Appends the range to buffer without copying. Each piece becomes a Segment that points into the
   * existing array and is marked shared and not owned.
   */
  override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
    var s = SegmentUtils.segment(this, offset)
    var pos = offset
    while (pos < offset + byteCount) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]
      val partSize = minOf(offset + byteCount, segmentOffset + segmentSize) - pos
      val segment = Segment(
        data = segments[s],
        pos = segmentPos + pos - segmentOffset,
        limit = segmentPos + pos - segmentOffset + partSize,
        shared = true,
        owner = false
      )
      // An empty buffer gets the piece as a one-element circular list. Otherwise the piece is
      // pushed after the tail, which is head.prev.
      buffer.head.let {
        if (it == null) {
          segment.prev = segment
          segment.next = segment
          buffer.head = segment
        } else {
          // take the tail of buffer.head.
          it.prev!!.push(segment)
        }
      }
      pos += partSize
      s++
    }

    // The size grows once by the whole count after every piece is linked.
    buffer.size += byteCount
  }

  private fun toByteString() = ByteString(toByteArray())

  /**
   * Content decides equality, however either side is split into segments.
   */
  override fun equals(other: Any?): Boolean {
    when {
      other === this -> {
        return true
      }

      other is ByteString &&
        other.size == size &&
        rangeEquals(0, other, 0, size) -> {
        return@equals true
      }

      else -> return false
    }
  }

  /**
   * Computes a 31-based rolling hash over the logical bytes in order and caches it in the
   * inherited field. A hash of 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    when {
      hashCode != 0 -> return hashCode
    }
    var result = 1
    var segmentOffset = 0
    for (s in segments.indices) {
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      val segment = segments[s]
      val end = segmentPos + (nextSegmentOffset - segmentOffset)
      for (i in segmentPos until end) {
        result = 31 * result + segment[i]
      }
      segmentOffset = nextSegmentOffset
    }

    hashCode = result
    return result
  }

  override fun toString() = toByteString().toString()
}
