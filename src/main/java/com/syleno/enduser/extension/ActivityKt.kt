/*
 * Adds FragmentActivity helpers to find a NavController and to show a Material date range picker.
 * The picker's selectable days come from buildCalendarConstraints and run from midnight one year
 * ago up to today. When custom attributes are passed, applyCustomAttributes adds a lifecycle
 * observer that restyles the dialog on every resume and sends confirm clicks back to
 * showDateRangePicker. That callback checks the range length and then either reports an error or
 * calls onSelected and dismisses the picker.
 */
package com.syleno.enduser.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.syleno.enduser.data.daterangepicker.DateRangePickerCustomAttributes
import com.syleno.mantelematics.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.internal.CheckableImageButton
import databinding.CustomCalendarSpielBinding
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import utils.DateUtils

fun FragmentActivity.findNavController(viewId: Int): NavController {
  // The cast throws if viewId holds no fragment or holds one that is not a NavHostFragment.
  val navHostFragment: NavHostFragment = supportFragmentManager.findFragmentById(viewId) as NavHostFragment
  return navHostFragment.navController
}

fun FragmentActivity.showDateRangePicker(
  initialSelection: Pair<Long, Long>,
  rangePickerCustomAttributes: DateRangePickerCustomAttributes?,
  rangeDays: Int,
  rangeErrorCallback: ((Pair<String?, String>) -> Unit)?,
  onSelected: ((Pair<Date, Date>) -> Unit)?
): MaterialDatePicker<Pair<Long, Long>> {
  val dateRangePicker: MaterialDatePicker<Pair<Long, Long>> = MaterialDatePicker.Builder.dateRangePicker()
    .setSelection(initialSelection)
    .setTitleText(getString(R.string.label_custom_range))
    .setTheme(R.style.CustomDateRangePickerTheme)
    .setCalendarConstraints(buildCalendarConstraints())
    .build()
  // Without custom attributes no observer is added, so the picker keeps its stock buttons and
  // neither onSelected nor rangeErrorCallback is called from here.
  if (rangePickerCustomAttributes != null) {
    applyCustomAttributes(dateRangePicker, this, rangePickerCustomAttributes) {
      val start = Date(it.first)
      val end = Date(it.second)
      // With rangeDays 7, a span that getDaysBetween reports as 7 goes to rangeErrorCallback,
      // while 6 is accepted. On error the dialog stays open because dismiss only runs in the else
      // branch.
      if (DateUtils.getDaysBetween(start, end) >= rangeDays) {
        rangeErrorCallback?.invoke(
          Pair(
            null,
            String.format(
              getString(R.string.error_date_range_error),
              rangeDays.toString()
            )
          )
        )
      } else {
        onSelected?.invoke(Pair(start, end))
        dateRangePicker.dismiss()
      }
    }
  }
  dateRangePicker.show(supportFragmentManager, dateRangePicker.javaClass.simpleName)
  return dateRangePicker
}

private fun applyCustomAttributes(
  dateRangePicker: MaterialDatePicker<Pair<Long, Long>>,
  activity: Activity,
  rangePickerCustomAttributes: DateRangePickerCustomAttributes,
  onConfirm: ((Pair<Long, Long>) -> Unit)?
) {
  // ON_RESUME can fire more than once for the same dialog, so every step below is written to be
  // safe to repeat.
  dateRangePicker.lifecycle.addObserver(
    object : LifecycleObserver {
      private fun onConfirmClick(
        dateRangePicker: MaterialDatePicker<Pair<Long, Long>>,
        onConfirm: ((Pair<Long, Long>) -> Unit)?,
        view: View
      ) {
        val selection = dateRangePicker.selection
        if (selection != null && onConfirm != null) {
          onConfirm.invoke(selection)
        }
      }

      @SuppressLint("InflateParams")
      @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
      fun onShow() {
        // The dialog may not exist yet when the lifecycle resumes, so styling is skipped rather
        // than failing.
        val dialog = (dateRangePicker.dialog) ?: return

        //confirm button changes
        if (rangePickerCustomAttributes.confirmButtonLabel != null) {
          // The confirm click is rerouted only when confirmButtonLabel is set. Without it the
          // range check in showDateRangePicker never runs.
          dialog.findViewById<MaterialButton>(R.id.confirm_button)?.apply {
            text = rangePickerCustomAttributes.confirmButtonLabel.getString(resources)
            // The two-argument getColorStateList needs API 23. Older devices fall back to a single
            // color with a different default resource.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
              setTextColor(
                activity.resources.getColorStateList(
                  rangePickerCustomAttributes.confirmButtonColor
                    ?: R.color.btn_enable_color_orange, null
                )
              )
            } else {
              setTextColor(
                ContextCompat.getColor(
                  activity,
                  rangePickerCustomAttributes.confirmButtonColor ?: R.color.syleno_orange
                )
              )
            }
            setOnClickListener {
              onConfirmClick(dateRangePicker, onConfirm, it)
            }
          }
        }

        //cancel button changes
        dialog.findViewById<MaterialButton>(R.id.cancel_button)?.apply {
          layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
          )
          text = rangePickerCustomAttributes.cancelButtonLabel?.getString(resources)
            ?: dateRangePicker.getString(R.string.Cancel)
          setTextColor(
            ContextCompat.getColor(
              activity,
              rangePickerCustomAttributes.cancelButtonColor ?: R.color.syleno_orange
            )
          )
          setIconResource(0)
          // The button's parent is the picker's action row, and it is made to wrap its content in
          // height. Assigning layoutParams back is what makes the view lay itself out again.
          val mtrl_picker_action_layout: ViewGroup =
            parent as ViewGroup
          mtrl_picker_action_layout.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            mtrl_picker_action_layout.layoutParams = this
          }
        }

        //date customSpiel to message
        rangePickerCustomAttributes.headerSpiel?.also { spiel ->
          val ll = (dialog.findViewById<LinearLayout>(R.id.mtrl_picker_fullscreen))
          ll?.let {
            val spielBinding = CustomCalendarSpielBinding.inflate(activity.layoutInflater)
            // This check keeps repeated resumes from inserting the spiel view more than once.
            if (it.findViewById<View>(R.id.custom_calendar_tv_spiel) == null) {
              spielBinding.customCalendarTvSpiel.text = spiel.getString(activity.resources)
              // Index 1 places the spiel directly after the first child of the fullscreen layout.
              it.addView(spielBinding.root, 1)
            }
          }
        }

        //heading changes
        val color = R.color.syleno_orange
        dialog.findViewById<TextView>(R.id.mtrl_picker_title_text)?.apply {
          setPadding(
            0,
            dateRangePicker.resources.getDimension(R.dimen.space_xlarge)
              .toInt(), // This customizes the position of the heading text within the header bar
            0,
            0
          )
          gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
          // The padding and gravity above are applied even when hideTitle removes the title from
          // the layout.
          visibility =
            if (rangePickerCustomAttributes.hideTitle) View.GONE else View.VISIBLE
          val titleTextColor =
            rangePickerCustomAttributes.titleTextColor ?: color
          setTextColor(ContextCompat.getColor(activity, titleTextColor))
        }

        //header date changes
        rangePickerCustomAttributes.headerSelectionTextColor?.apply {
          val headerSelectionColor = this
          dialog.findViewById<TextView>(R.id.mtrl_picker_header_selection_text)
            ?.apply {
              setPadding(
                0,
                dateRangePicker.resources.getDimension(R.dimen.space_medium).toInt(),
                0,
                0
              )
              gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
              setTextColor(ContextCompat.getColor(activity, headerSelectionColor))
              // setFirstBaselineToTopHeight needs API 28, so older devices keep the default
              // baseline.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                setFirstBaselineToTopHeight(
                  0
                ) // this customises the height of the header bar, adjust the value as per requirement
              }
            }
        }

        //hide calendar mode switcher
        dialog.findViewById<CheckableImageButton>(R.id.mtrl_picker_header_toggle)?.apply {
          // Hiding the toggle keeps the user in calendar mode, with no switch to text input.
          visibility = View.GONE
        }
      }
    })
}

private fun buildCalendarConstraints(): CalendarConstraints {
  val calendar: Calendar = Calendar.getInstance()
  // The start bound is local midnight exactly one year before today, so the whole of that day can
  // be picked.
  calendar.add(Calendar.YEAR, -1) // subtracting 1 year from now
  calendar.set(Calendar.HOUR_OF_DAY, 0)
  calendar.set(Calendar.MINUTE, 0)
  calendar.set(Calendar.SECOND, 0)
  calendar.set(Calendar.MILLISECOND, 0)
  val startOffset: Long = calendar.timeInMillis
  val myCalendar = Calendar.getInstance(TimeZone.getDefault())
  val saffronCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
  // This sets only the year, month and day of the UTC calendar to today's local date, and keeps
  // the current UTC time of day. For example, at 01:00 local time in UTC+2 the UTC date is still
  // yesterday, but the end bound becomes today's date at 23:00 UTC.
  saffronCalendar[myCalendar[Calendar.YEAR], myCalendar[Calendar.MONTH]] = myCalendar[Calendar.DATE]
  val endOffset: Long = saffronCalendar.timeInMillis
  val builder = CalendarConstraints.Builder()
    .setStart(startOffset).setEnd(endOffset)
  // CompositeDateValidator.allOf enables a day only when both validators accept it.
  // DateValidatorPointForward allows days from startOffset on, and DateValidatorPointBackward
  // allows days before endOffset.
  val constraints = listOf(
    DateValidatorPointForward.from(startOffset),
    DateValidatorPointBackward.before(endOffset)
  )
  builder.setValidator(CompositeDateValidator.allOf(constraints))
  return builder.build()
}
