/*
 * A LinearLayoutCompat built only from XML; NavDrawerNormalRow shows or hides it by its rows'
 * visibility.
 */
package ct.uicomponents.navigation_drawer

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat

class NavDrawerSection : LinearLayoutCompat {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
