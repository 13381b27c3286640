/*
 * Drives a screen where the user picks one of five rating faces, taps a reason chip offered for
 * that rating, types a comment and sends a review over the network. onCreate collects the five
 * face views into listImage in order, so the index a click passes to checkActiveRatingStatus is
 * both a position in listImage and in the face drawable lists. Picking a face stores rating as
 * index plus one and rebuilds the reason rows through insertLayouts. Tapping a reason calls
 * resetLayout, which rebuilds the same rows with one of them highlighted. Submitting checks the
 * rating and the comment, then postReview sends the request on an IO thread and handles the result
 * on the main thread, keeping the subscription in reviewDisposable until onDestroy.
 */
package com.employee.app.activities

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.employee.app.R
import com.employee.app.models.Reviews.Employees
import com.employee.app.models.Reviews.WriteReviewPost
import com.employee.app.models.Reviews.WriteReviewResponse
import com.employee.app.retrofit.ApiInterface
import com.employee.app.retrofit.ServiceGenerator

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ReviewLastServiceActivity : AppCompatActivity() {

    /**
     * Face drawables for the selected state, from index 0 (terrible) to 4 (excellent). This list
     * must keep the same length and order as listInActive and listImage, because
     * checkActiveRatingStatus walks listActive.indices and reads the other two lists with the same
     * i.
     */
    var listActive =
        listOf(
            R.drawable.ic_terrible_active,
            R.drawable.ic_poor_active,
            R.drawable.ic_average_active,
            R.drawable.ic_good_active,
            R.drawable.ic_excellent_active
        )

    /**
     * Unselected counterparts of listActive, at the same indices.
     */
    var listInActive =
        listOf(
            R.drawable.ic_terrible,
            R.drawable.ic_poor,
            R.drawable.ic_average_inactive,
            R.drawable.ic_good_inactive,
            R.drawable.ic_excellent_inactive
        )

    /**
     * Reason icons for rating index 0 or 1. The poor active, inactive and title lists are read
     * with one shared index, so all three need six entries in matching order.
     */
    var listBehaviourPoorActive =
        listOf(
            R.drawable.ic_bad_behaviour_active,
            R.drawable.ic_poor_hygiene_active,
            R.drawable.ic_unskilled_partner_active,
            R.drawable.ic_late_arrival_active,
            R.drawable.ic_incomplete_equipment,
            R.drawable.ic_bad_quality_product_active
        )

    var listBehaviourPoorInActive =
        listOf(
            R.drawable.ic_bad_behaviour_inactive,
            R.drawable.ic_poor_hygiene_inactive,
            R.drawable.ic_unskilled_partner_inactive,
            R.drawable.ic_late_arrival_inactive,
            R.drawable.ic_incomplete_equipment_inactive,
            R.drawable.ic_bad_quality_product_inactive
        )

    /**
     * Labels for the poor reasons, paired by index with the two poor icon lists.
     */
    var listBehaviourPoorTitle =
        listOf(
            "Bad behaviour",
            "Poor hygiene",
            "Unskilled partner",
            "Late arrival",
            "Incomplete equipment",
            "Bad quality product"
        )

    /**
     * Icons for rating index 2. insertLayouts loops over these indices but reads the average
     * inactive and title lists, and resetLayout does the reverse, so all three lists must have the
     * same length.
     */
    var listBehaviourAverageActive =
        listOf(
            R.drawable.ic_good_behaviour_active,
            R.drawable.ic_total_hygiene_active,
            R.drawable.ic_skilled_partner_active,
            R.drawable.ic_ontime_arrival_active,
            R.drawable.ic_well_equipped_active,
            R.drawable.ic_good_quality_product_active
        )

    var listBehaviourAverageInActive =
        listOf(
            R.drawable.ic_good_behaviour_inactive,
            R.drawable.ic_total_hygiene_inactive,
            R.drawable.ic_skilled_partner_inactive,
            R.drawable.ic_ontime_arrival_inactive,
            R.drawable.ic_well_equipped_inactive,
            R.drawable.ic_good_quality_product_inactive
        )

    var listBehaviourAverageTitle =
        listOf(
            "Average behaviour",
            "Average hygiene",
            "Average skills",
            "Average arrival",
            "Few tools available",
            "Average products"
        )

    /**
     * Icons for rating index 3 or 4, with the same pairing rules as the poor and average groups.
     */
    var listBehaviourGoodActive =
        listOf(
            R.drawable.ic_good_behaviour_active,
            R.drawable.ic_total_hygiene_active,
            R.drawable.ic_skilled_partner_active,
            R.drawable.ic_ontime_arrival_active,
            R.drawable.ic_well_equipped_active,
            R.drawable.ic_good_quality_product_active
        )

    var listBehaviourGoodInActive =
        listOf(
            R.drawable.ic_good_behaviour_inactive,
            R.drawable.ic_total_hygiene_inactive,
            R.drawable.ic_skilled_partner_inactive,
            R.drawable.ic_ontime_arrival_inactive,
            R.drawable.ic_well_equipped_inactive,
            R.drawable.ic_good_quality_product_inactive
        )

    var listBehaviourGoodTitle =
        listOf(
            "Good behaviour",
            "Total hygiene",
            "Skilled partner",
            "On-time arrival",
            "Well equipped",
            "Good quality product"
        )

    /**
     * Holds the five face views in terrible-to-excellent order once onCreate has run.
     * checkActiveRatingStatus indexes it with listActive's indices, so it must contain five views
     * before any face is tapped.
     */
    var listImage: ArrayList<ImageView> = ArrayList()
    /**
     * Chosen rating from 1 to 5, or -1 while no face has been picked. submitButton refuses to post
     * while it is -1.
     */
    var rating = -1

    /**
     * Subscription for the review request in flight. It is disposed before each new post and in
     * onDestroy, which stops its callbacks.
     */
    private var reviewDisposable: Disposable? = null


    /**
     * Adds the face views in the order listActive expects, so each face's position here is the
     * index used for its drawables and its rating.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_last_service)
        listImage.add(findViewById(R.id.imageViewTerrible))
        listImage.add(findViewById(R.id.imageViewPoor))
        listImage.add(findViewById(R.id.imageViewAverage))
        listImage.add(findViewById(R.id.imageViewGood))
        listImage.add(findViewById(R.id.imageViewExcellent))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return super.onCreateView(name, context, attrs)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Disposing first keeps onResponse and onFailure from running against the views of a destroyed
     * activity.
     */
    override fun onDestroy() {
        reviewDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Dispatches on the clicked view's id. The submit view validates and then posts, each face
     * layout selects its rating index, and any other id falls into the index 0 branch.
     */
    fun submitButton(view: View) {
        when (view.id) {
            R.id.txt_submit -> {
                // A missing rating is reported before an empty comment. The comment text is posted
                // with the rating only when both checks pass.
                if (rating == -1) {
                    showToast("select rating")
                } else if (findViewById<EditText>(R.id.editTextComment)!!.text.isEmpty()) {
                    showToast("please provide your comment")
                } else {
                    postReview(findViewById<EditText>(R.id.editTextComment)!!.text.toString(), rating)
                }

            }
            R.id.constraintLayoutTerrible ->
                checkActiveRatingStatus(0)
            R.id.constraintLayoutPoor ->
                checkActiveRatingStatus(1)
            R.id.constraintLayoutAverage ->
                checkActiveRatingStatus(2)
            R.id.constraintLayoutGood ->
                checkActiveRatingStatus(3)
            R.id.constraintLayoutExcellent ->
                checkActiveRatingStatus(4)
            else -> checkActiveRatingStatus(0)
        }
    }

    /**
     * Example: with pos 2, faces 0, 1, 3 and 4 get inactive drawables, face 2 gets its active
     * drawable, rating becomes 3, and the average reason rows are built. A pos outside 0..4 sets
     * every face inactive and leaves rating unchanged. It also matches no branch in insertLayouts,
     * so the reason list ends up empty.
     */
    fun checkActiveRatingStatus(pos: Int) {
        for (i in listActive.indices) {
            if (pos == i) {
                listImage[i].setImageResource(listActive[i])
                rating = i + 1
            } else {
                listImage[i].setImageResource(listInActive[i])
            }
        }
        insertLayouts(pos)
    }

    /**
     * Clears linearBehaviour, then inflates one row for each reason in the group chosen by
     * ratingPos: 0–1 poor, 2 average, 3–4 good. Each row starts with its inactive icon and its
     * title. Its click listener captures that row's i and ratingPos, so a tap highlights that
     * reason within the same group.
     */
    private fun insertLayouts(ratingPos: Int) {
        findViewById<LinearLayout>(R.id.linearBehaviour)!!.removeAllViews()

        when (ratingPos) {
            0, 1 -> {
                for (i in listBehaviourPoorActive.indices)
                    run {
                        val inflater =
                                getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        // With a null root, the layout params of the row's root element are not
                        // applied. addView then gives the row linearBehaviour's default params.
                        val v = inflater.inflate(R.layout.recycler_reason_list_item, null)
                        var imageView: CircleImageView = v.findViewById(R.id.imageView8)
                        var textViewTerrible: TextView = v.findViewById(R.id.textViewTerrible)
                        var constraintLayout4: ConstraintLayout = v.findViewById(R.id.constraintLayout4)
                        imageView.setImageResource(listBehaviourPoorInActive[i])
                        textViewTerrible.text = listBehaviourPoorTitle[i]
                        constraintLayout4.setOnClickListener({
                            resetLayout(i, ratingPos)
                        })
                        findViewById<LinearLayout>(R.id.linearBehaviour)!!.addView(v)
                    }
            }
            2 -> {
                for (i in listBehaviourAverageActive.indices)
                    run {
                        val inflater =
                                getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val v = inflater.inflate(R.layout.recycler_reason_list_item, null)
                        var imageView: CircleImageView = v.findViewById(R.id.imageView8)
                        var textViewTerrible: TextView = v.findViewById(R.id.textViewTerrible)
                        var constraintLayout4: ConstraintLayout = v.findViewById(R.id.constraintLayout4)
                        imageView.setImageResource(listBehaviourAverageInActive[i])
                        textViewTerrible.text = listBehaviourAverageTitle[i]
                        constraintLayout4.setOnClickListener({ resetLayout(i, ratingPos) })
                        findViewById<LinearLayout>(R.id.linearBehaviour)!!.addView(v)
                    }
            }
            3, 4 -> {
                for (i in listBehaviourGoodActive.indices)
                    run {
                        val inflater =
                                getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val v = inflater.inflate(R.layout.recycler_reason_list_item, null)
                        var imageView: CircleImageView = v.findViewById(R.id.imageView8)
                        var textViewTerrible: TextView = v.findViewById(R.id.textViewTerrible)
                        var constraintLayout4: ConstraintLayout = v.findViewById(R.id.constraintLayout4)
                        imageView.setImageResource(listBehaviourGoodInActive[i])
                        textViewTerrible.text = listBehaviourGoodTitle[i]
                        constraintLayout4.setOnClickListener({ resetLayout(i, ratingPos) })
                        findViewById<LinearLayout>(R.id.linearBehaviour)!!.addView(v)
                    }
            }
        }
    }

    /**
     * Rebuilds the whole reason list instead of changing only the tapped row. Every row is
     * inflated again with its inactive icon, except the one at pos, which gets its active icon.
     * Example: tapping the second poor reason calls resetLayout(1, ratingPos), and only "Poor
     * hygiene" shows its active icon. Only one reason is highlighted at a time, and the choice is
     * kept only in the icons. Picking a face again goes through insertLayouts and clears it, and
     * postReview does not read it.
     */
    private fun resetLayout(pos: Int, ratingPos: Int) {
        findViewById<LinearLayout>(R.id.linearBehaviour)!!.removeAllViews()

        when (ratingPos) {
            0, 1 -> {
                for (i in listBehaviourPoorInActive.indices)
                    run {
                        val inflater =
                                getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val v = inflater.inflate(R.layout.recycler_reason_list_item, null)
                        var imageView: CircleImageView = v.findViewById(R.id.imageView8)
                        var textViewTerrible: TextView = v.findViewById(R.id.textViewTerrible)
                        var constraintLayout4: ConstraintLayout = v.findViewById(R.id.constraintLayout4)
                        textViewTerrible.text = listBehaviourPoorTitle[i]
                        // The listener passes this row's own index, so tapping another row moves
                        // the highlight there. Tapping the highlighted row again keeps it
                        // highlighted.
                        constraintLayout4.setOnClickListener({ resetLayout(i, ratingPos) })
                        findViewById<LinearLayout>(R.id.linearBehaviour)!!.addView(v)
                        if (pos == i) {
                            imageView.setImageResource(listBehaviourPoorActive[i])
                        } else {
                            imageView.setImageResource(listBehaviourPoorInActive[i])
                        }
                    }
            }
            2 -> {
                for (i in listBehaviourAverageInActive.indices)
                    run {
                        val inflater =
                                getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val v = inflater.inflate(R.layout.recycler_reason_list_item, null)
                        var imageView: CircleImageView = v.findViewById(R.id.imageView8)
                        var textViewTerrible: TextView = v.findViewById(R.id.textViewTerrible)
                        var constraintLayout4: ConstraintLayout = v.findViewById(R.id.constraintLayout4)
                        textViewTerrible.text = listBehaviourAverageTitle[i]
                        constraintLayout4.setOnClickListener({ resetLayout(i, ratingPos) })
                        findViewById<LinearLayout>(R.id.linearBehaviour)!!.addView(v)
                        if (pos == i) {
                            imageView.setImageResource(listBehaviourAverageActive[i])
                        } else {
                            imageView.setImageResource(listBehaviourAverageInActive[i])
                        }
                    }
            }
            3, 4 -> {
                for (i in listBehaviourGoodInActive.indices)
                    run {
                        val inflater =
                                getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val v = inflater.inflate(R.layout.recycler_reason_list_item, null)
                        var imageView: CircleImageView = v.findViewById(R.id.imageView8)
                        var textViewTerrible: TextView = v.findViewById(R.id.textViewTerrible)
                        var constraintLayout4: ConstraintLayout = v.findViewById(R.id.constraintLayout4)
                        textViewTerrible.text = listBehaviourGoodTitle[i]
                        constraintLayout4.setOnClickListener({ resetLayout(i, ratingPos) })
                        findViewById<LinearLayout>(R.id.linearBehaviour)!!.addView(v)
                        if (pos == i) {
                            imageView.setImageResource(listBehaviourGoodActive[i])
                        } else {
                            imageView.setImageResource(listBehaviourGoodInActive[i])
                        }
                    }
            }
        }
    }


    /**
     * Builds a WriteReviewPost with the comment, the rating from 1 to 5 and a one-element
     * employees list, shows the progress bar, then subscribes to addReview. The call runs on
     * Schedulers.io(), and its result is observed on the main thread so that onResponse and
     * onFailure can update views.
     */
    fun postReview(comment: String, rating: Int) {
        val postReview = WriteReviewPost()
        val employees = Employees()
        employees.employeeId = ""
        findViewById<ProgressBar>(R.id.progressBar)!!.visibility = View.VISIBLE
        val list = listOf(employees)
        val apiInterface: ApiInterface? = ServiceGenerator.getClient()?.create(ApiInterface::class.java)
        postReview.appointmentId = ""
        postReview.userId = ""
        postReview.text = comment
        postReview.rating = rating
        postReview.employees = list
        val call = apiInterface!!.addReview(postReview)
        // Drops any earlier request first. A second submit before the first finishes discards the
        // first one's callbacks, so only the latest result hides the progress bar and shows a
        // toast.
        reviewDisposable?.dispose()
        reviewDisposable = call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { response: WriteReviewResponse -> onResponse(response) },
            { t: Throwable -> onFailure(t) }
        )
    }

    /**
     * Hides the progress bar that postReview showed and reports success on the main thread.
     */
    private fun onResponse(response: WriteReviewResponse) {
        findViewById<ProgressBar>(R.id.progressBar)!!.visibility = View.GONE
        showToast("success")
    }

    /**
     * Receives any error the request emits, hides the progress bar and reports failure. The screen
     * stays as it is, so the user can submit again.
     */
    private fun onFailure(t: Throwable) {
        findViewById<ProgressBar>(R.id.progressBar)!!.visibility = View.GONE
        showToast("fail")
    }

    /**
     * Short toast built on the application context. It is called from validation and from both
     * request callbacks, all on the main thread.
     */
    fun showToast(msg: String) {
        Toast.makeText(applicationContext, "" + msg, Toast.LENGTH_SHORT).show()
    }

}
