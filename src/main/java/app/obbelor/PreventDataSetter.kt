/*
 * Casts the observed value to a list of InhibitListItem and submits it to the fragment's adapter.
 */
package app.obbelor

class PreventDataSetter(private val fragment: ObbelorVehicleListFragment) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        val dataset = t as List<InhibitListItem>
        fragment.adapter.submitList(dataset)
    }

}
