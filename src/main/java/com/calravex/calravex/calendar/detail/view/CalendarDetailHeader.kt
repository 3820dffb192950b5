/*
 * A ConstraintLayout header that inflates its own layout, holds the title, followers and rating
 * labels, and lets callers push values into them and listen for taps on the rating. All three
 * constructors repeat the same inflate-then-lookup steps, so the private label fields are set
 * whether the view is built from code or from XML.
 */
package com.calravex.calravex.calendar.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calravex.calravex.R

class CalendarDetailHeader : ConstraintLayout {
    private val titleView: TextView
    private val followersView: TextView
    private val ratingView: TextView

    constructor(context: Context) : super(context) {
        // Inflating with this as the root attaches the layout's children here, which lets the
        // findViewById calls below find them; a missing id makes the !! throw.
        inflate(context, R.layout.header_calendar_detail, this)
        titleView = findViewById<TextView>(R.id.header_title_label)!!
        followersView = findViewById<TextView>(R.id.followers_label)!!
        ratingView = findViewById<TextView>(R.id.rating_label)!!
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.header_calendar_detail, this)
        titleView = findViewById<TextView>(R.id.header_title_label)!!
        followersView = findViewById<TextView>(R.id.followers_label)!!
        ratingView = findViewById<TextView>(R.id.rating_label)!!
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.header_calendar_detail, this)
        titleView = findViewById<TextView>(R.id.header_title_label)!!
        followersView = findViewById<TextView>(R.id.followers_label)!!
        ratingView = findViewById<TextView>(R.id.rating_label)!!
    }

    fun updateTitleView(title: String?) {
        titleView.text = title
    }

    /**
     * A null count changes nothing and keeps the previous text and visibility; otherwise a public
     * calendar shows the count and a non-public one hides the label.
     */
    fun updateFollowersView(followers: Int?, isPublic: Boolean) {
        if (followers != null) {
            if (isPublic) {
                followersView.text = followers.toString()
                followersView.visibility = View.VISIBLE
            } else {
                followersView.visibility = View.GONE
            }
        }
    }

    fun updateRatingView(rating: Float?, isPublic: Boolean) {
        if (rating != null) {
            if (isPublic) {
                // Formats with one decimal in the default locale, so 3.86 shows as 3.9, and some
                // locales use a comma separator.
                ratingView.text = "%.1f".format(rating)
                ratingView.visibility = View.VISIBLE
            } else {
                ratingView.visibility = View.GONE
            }
        }
    }

    fun setOnRatingLabelClick(l: OnClickListener) {
        ratingView.setOnClickListener(l)
    }
}
