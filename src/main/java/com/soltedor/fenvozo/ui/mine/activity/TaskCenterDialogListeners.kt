/*
 * Adapts the task centre's rating and email dialogs to two small listener interfaces through
 * setListener extensions, each wrapping the dialog's own listener type. Submissions go through the
 * view model only when the dialog's activity is a TaskCenterActivity; otherwise they are skipped,
 * but the listener is still told. Ratings are kept per dialog in a weak map, so getStar can report
 * them after the callback and entries vanish with the dialog. Inside each extension, the inner
 * setListener call resolves to the dialog's member, since its argument is the dialog's listener
 * type.
 */
package com.soltedor.fenvozo.ui.mine.activity

import com.soltedor.base.util.AppUtils
import com.soltedor.fenvozo.ui.dialog.EmailSubmitDialog
import com.soltedor.fenvozo.ui.dialog.EvaluateDialog
import com.soltedor.fenvozo.ui.dialog.EvaluateGoogleDialog
import com.soltedor.fenvozo.ui.mine.action.TaskCenterViewIntent
import java.util.WeakHashMap

/**
 * Listener of the task centre's rating dialogs: [close] when the user leaves the store path
 * (feedback given instead), [confirm] to go on to rate the app in the store.
 */
interface EvaluateGoogleListener {
    fun close()
    fun confirm()
}

/** Listener of the task centre's email dialog, told once the address has been submitted. */
interface EmailSubmitListener {
    fun submitSuccess()
}

private val evaluateStars = WeakHashMap<EvaluateDialog, Float>()

/** The star rating the user gave in this dialog; 5 until a rating came back. */
fun EvaluateDialog.getStar(): Float = evaluateStars[this] ?: 5f

/**
 * A high rating goes on to the store ([EvaluateGoogleListener.confirm]); a low one sends its
 * written feedback to the server through the task centre and then [EvaluateGoogleListener.close].
 */
fun EvaluateDialog.setListener(listener: EvaluateGoogleListener) {
    setListener(object : EvaluateDialog.EvaluateListener {
        override fun onEvaluate2Service(content: String, rating: Float) {
            // Stored before anything else, so getStar reports it even when no submit follows; the
            // star count sent is truncated, so 3.5 gives 3.
            evaluateStars[this@setListener] = rating
            (activity as? TaskCenterActivity)?.viewModel?.dispatchIntent(
                TaskCenterViewIntent.SubmitEvaluate(content = content, positiveVoteStar = rating.toInt(), 2)
            )
            listener.close()
        }

        override fun onEvaluateGoogleInApp(rating: Float) {
            // Stored before confirm runs, so the listener can read getStar inside it.
            evaluateStars[this@setListener] = rating
            listener.confirm()
        }
    })
}

/**
 * The store-rating dialog hands over the screenshot of the rating, which is uploaded as the
 * evaluate task's proof with the star count chosen before.
 */
fun EvaluateGoogleDialog.setListener(listener: EvaluateGoogleListener) {
    setListener(object : EvaluateGoogleDialog.EvaluateListener {
        override fun onEvaluate2Service(photo: String) {
            (activity as? TaskCenterActivity)?.viewModel?.dispatchIntent(
                TaskCenterViewIntent.SubmitEvaluate(
                    positiveVoteStar = AppUtils.mGuideGrade,
                    fileList = mutableListOf(photo)
                )
            )
        }
    })
}

/**
 * Submits the address through the task centre, closes the dialog and tells the listener; the
 * task centre's requests run in order, so a refresh asked for then sees the submitted email.
 */
fun EmailSubmitDialog.setListener(listener: EmailSubmitListener) {
    setListener(object : EmailSubmitDialog.EmailListener {
        override fun onSubmit(email: String) {
            (activity as? TaskCenterActivity)?.viewModel?.dispatchIntent(TaskCenterViewIntent.FullInEmail(email))
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host
            // has saved its state; the listener hears only after the dialog is dismissed.
            dismissAllowingStateLoss()
            listener.submitSuccess()
        }
    })
}
