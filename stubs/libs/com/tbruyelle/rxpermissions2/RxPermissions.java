// Stands in for RxPermissions 0.10 (not served): asks Android, through a headless fragment, for the
// permissions not yet granted and emits the answers (RxJava 2).
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.ReplaySubject;

/**
 * Unlike the library, which emits answers in the order the permissions were named, requestEach
 * here emits the already granted ones first and then the asked ones. The emitted Permission
 * objects carry no permission name.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;
    private final RequestFragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment found = (RequestFragment) manager.findFragmentByTag(TAG);
        if (found == null) {
            found = new RequestFragment();
            manager.beginTransaction().add(found, TAG).commitNow();
        }
        fragment = found;
    }

    /** Emits true once if every permission is granted, else false. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> answers) {
                for (Permission answer : answers) {
                    if (!answer.granted) {
                        return false;
                    }
                }
                return true;
            }
        }).toObservable();
    }

    /** Emits one Permission per name: granted ones at once, the others after the system answers. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                List<Permission> granted = new ArrayList<>();
                List<String> ask = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                        granted.add(new Permission(true, false));
                    } else {
                        ask.add(permission);
                    }
                }
                Observable<Permission> answers = Observable.fromIterable(granted);
                return ask.isEmpty() ? answers : answers.concatWith(fragment.request(ask.toArray(new String[0])));
            }
        });
    }

    public static class RequestFragment extends Fragment {
        private ReplaySubject<Permission> pending;
        private String[] asked;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        ReplaySubject<Permission> subject = pending;
                        pending = null;
                        if (subject == null) {
                            return;
                        }
                        for (String name : asked) {
                            boolean granted = Boolean.TRUE.equals(result.get(name));
                            subject.onNext(new Permission(granted, !granted && shouldShowRequestPermissionRationale(name)));
                        }
                        subject.onComplete();
                    }
                });

        Observable<Permission> request(String[] permissions) {
            pending = ReplaySubject.create();
            asked = permissions;
            launcher.launch(permissions);
            return pending;
        }
    }
}
