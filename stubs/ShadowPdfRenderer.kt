// Stand-in for Android's PdfRenderer, whose native pdf module Robolectric lacks: a Robolectric
// shadow (test class path only, registered in robolectric.properties) that reads the page count
// and page size from the PDF file and renders each page as a plain white page.
package stubs

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    private lateinit var realRenderer: PdfRenderer
    private var pageCount = 0
    internal var width = 0
    internal var height = 0

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        pageCount = Regex("/Type\\s*/Page(?!s)").findAll(text).count()
        // Every page gets the first MediaBox found, unlike PdfRenderer, which sizes each page
        // separately.
        val box = Regex("/MediaBox\\s*\\[\\s*(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+(\\S+)\\s*]").find(text)?.groupValues
            ?.drop(1)?.map { it.toFloat().toInt() } ?: listOf(0, 0, 612, 792)
        width = box[2] - box[0]
        height = box[3] - box[1]
    }

    @Implementation
    protected fun getPageCount(): Int = pageCount

    /**
     * This stub has no index range check or already-open page check, unlike PdfRenderer, which
     * throws for both.
     */
    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, realRenderer),
        ClassParameter.from(Int::class.javaPrimitiveType, index)
    )

    @Implementation
    protected fun close() {
    }
}

@Implements(PdfRenderer.Page::class)
class ShadowPdfPage {
    private var index = 0
    private var width = 0
    private var height = 0

    @Implementation
    protected fun __constructor__(renderer: PdfRenderer, index: Int) {
        val document = Shadow.extract<ShadowPdfRenderer>(renderer)
        this.index = index
        width = document.width
        height = document.height
    }

    @Implementation
    protected fun getIndex(): Int = index

    @Implementation
    protected fun getWidth(): Int = width

    @Implementation
    protected fun getHeight(): Int = height

    @Implementation
    protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
        // The whole bitmap is filled white, ignoring clip, transform and mode, whereas PdfRenderer
        // draws the page's content.
        destination.eraseColor(Color.WHITE)
    }

    @Implementation
    protected fun close() {
    }
}
