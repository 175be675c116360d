package fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.syleno.enduser.ui.screens.services.upload.UploadActivity
import java.io.File

/** Moves a paged screen on to its next page (the document upload). */
interface PageNavigator {
    fun goToNextPage()
}

/**
 * One page of the document upload (UploadActivity): its button, titled with the page's text
 * ([ARG_ROUTE], a string resource), picks a photo; the photo is copied to the app's cache and
 * handed to the activity's file stream as (page number, file), and the upload moves on to the
 * next page unless this is the last.
 */
class UploadPageFragment : Fragment() {

    private var navigator: PageNavigator? = null

    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { onPhotoPicked(it) } }

    private val page: Int get() = requireArguments().getInt(ARG_PAGE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val route = requireArguments().getInt(ARG_ROUTE)
        layout.addView(Button(inflater.context).apply {
            if (route != 0) setText(route)
            setOnClickListener { pickPhoto.launch("image/*") }
        })
        return layout
    }

    private fun onPhotoPicked(uri: Uri) {
        val context = context ?: return
        val file = File(context.cacheDir, "upload_page_$page")
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        (activity as? UploadActivity)?.fileStream?.onNext(Pair(page, file))
        if (!requireArguments().getBoolean(ARG_IS_LAST)) {
            (navigator ?: activity as? PageNavigator)?.goToNextPage()
        }
    }

    companion object {
        private const val ARG_ROUTE = "upload_route"
        private const val ARG_IS_LAST = "upload_is_last"
        private const val ARG_PAGE = "upload_page"

        fun create(route: Int, navigator: PageNavigator, isLast: Boolean, page: Int): UploadPageFragment =
            UploadPageFragment().apply {
                this.navigator = navigator
                arguments = bundleOf(ARG_ROUTE to route, ARG_IS_LAST to isLast, ARG_PAGE to page)
            }
    }
}
