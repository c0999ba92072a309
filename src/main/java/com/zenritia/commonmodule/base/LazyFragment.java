package com.zenritia.commonmodule.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LazyFragment extends androidx.fragment.app.Fragment {

    private boolean viewCreated = false;
    private boolean visibleToUser = false;

    public abstract void lazyLoad();

    // Loads once both the view exists and the fragment is visible
    protected void tryLazyLoad(){
        if(viewCreated && visibleToUser){
            lazyLoad();
            // Both flags are cleared, so another load needs a new view and a new visible hint.
            viewCreated = false;
            visibleToUser = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewCreated = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // onViewCreated also calls tryLazyLoad. If the hint arrives before the view, the load
        // runs once the subclass has created and bound its view.
        if (isVisibleToUser){
            visibleToUser = true;
            tryLazyLoad();
        } else {
            visibleToUser = false;
        }
    }
}
