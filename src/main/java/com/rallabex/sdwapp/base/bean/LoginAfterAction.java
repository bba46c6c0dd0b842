/*
 * Runs registered asynchronous steps one after another: add registers each instance once, Loop
 * runs the start hook and begins step 0, and each step subscribes on the io scheduler and delivers
 * on the Android main thread. After a step emits, its optional action1 runs and the next step
 * begins; after the last step the end hook runs. The list and both hooks are static, shared by
 * every caller, and persist until clear or replacement, so calling Loop again reruns all steps.
 */
package com.rallabex.sdwapp.base.bean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public abstract class LoginAfterAction<T> {

    public abstract Observable<T> getObservable();

    Action1<T> action1;

    public Action1<T> getAction1() {
        return action1;
    }

    public LoginAfterAction(){

    }
    public LoginAfterAction(Action1<T> action){
        this.action1=action;
    }


    /**
     * contains uses equals, which by default is identity, so the same instance is held once but
     * equal-looking distinct instances are all kept.
     */
    private static final List<LoginAfterAction> afters = new ArrayList<>();

    /**
     * Either hook may be null. start runs only when steps exist; end runs for an empty list, after
     * the last step, or when a step fails.
     */
    private static Run start =null;
    private static Run end =null;

    public static void clear(){
        afters.clear();
    }
    public static void setStart(Run run) { start = run;}

    public static void setEnd(Run run) {
        end = run;
    }

    public static void Loop() {
        // len is fixed here, so steps added during a run are not reached by this run.
        int len = afters.size();
        if (afters.size() > 0) {
            start();
            doit(0, len);
        } else {
            end();
        }
    }

    private static void start() {
        if (start!=null) {
            start.doit();
        }
    }

    private static void end() {
        if (end!=null) {
            end.doit();
        }
    }
    /**
     * With two steps, doit(0, 2) subscribes step 0; its item leads to doit(1, 2), whose item leads
     * to doit(2, 2), which calls end.
     */
    public static void doit(final int i, final int len){
        if (i >= len) {
            end();
            return;
        } else {
            LoginAfterAction after=afters.get(i);
            // getObservable is called on every run, so each Loop makes a fresh subscription per
            // step.
            Observable<?> observable=after.getObservable().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            final Action1 action1 = after.getAction1();
            // The next step starts on each emitted item, so a step that completes without an item
            // never reaches the next step or end; a failing step goes straight to end.
            observable.subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    if (action1 != null) {
                        action1.call(o);
                    }
                    doit(i + 1, len);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    end();
                }
            });

        }
    }

    public static void add(LoginAfterAction loginAfterAction) {
        if (!afters.contains(loginAfterAction)) {
            afters.add(loginAfterAction);
        }
    }

    public static interface Run{
        public void doit();
    }
}
