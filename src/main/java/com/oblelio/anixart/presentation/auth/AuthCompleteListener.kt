package com.oblelio.anixart.presentation.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult

/**
 * The Firebase user's ID token signs in to the server; the user's email is kept for a sign-up.
 */
class AuthCompleteListener(
    val firebaseUser: FirebaseUser,
    val presenter: AuthPresenter
) : OnCompleteListener<GetTokenResult> {

    override fun onComplete(task: Task<GetTokenResult>) {
        val idToken = if (task.isSuccessful) task.result?.token else null
        if (idToken != null) {
            presenter.signInWithGoogle(firebaseUser.email ?: "", idToken)
        } else {
            presenter.viewState.onFirebaseAuthFailed()
        }
    }
}
