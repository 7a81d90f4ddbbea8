/*
 * Looks up the FirebaseInstallations component from the app, submits an InstallationsCallable
 * built with that instance and variant 2 to its executor field h through Tasks.call, and returns
 * the resulting Task wrapped by Observable.e.
 */
package app.main.action;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsApi;

import installations.InstallationsCallable;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

public final class FirebaseInstallationsCallable implements Callable
{
    @Override
    public final Object call() {
        final Object m = FirebaseInstallations.m;
        final FirebaseInstallations firebaseInstallations = (FirebaseInstallations)FirebaseApp.d().b(FirebaseInstallationsApi.class);
        firebaseInstallations.getClass();
        return Observable.e(Tasks.call(firebaseInstallations.h, new InstallationsCallable(firebaseInstallations, 2)));
    }
}
