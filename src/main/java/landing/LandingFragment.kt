package landing

import androidx.fragment.app.Fragment

/**
 * The landing screen's fragment, hosted by LandingActivity.
 */
class LandingFragment : Fragment()
