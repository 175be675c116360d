package com.syleno.enduser.ui.screens.features.nfc

import android.os.Bundle
import fragments.addFragmentWithDefaults
import app.webview.WebViewFragment2
import com.syleno.enduser.ui.base.BaseActivity
import com.syleno.mantelematics.R

class HelpGuideActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.about_activity)

        var fragment = WebViewFragment2()
        fragment.url = "https://guide.example/setup"

        // Not added to the back stack, so back closes the activity together with the guide page.
        addFragmentWithDefaults(this,
            fragment = fragment,
            addToBackStack = false,
            containerViewId = R.id.container,
            replace = true)

    }
}
