/*
 * Connects the hot news screen's back image to its activity. bind finds that view in source and
 * attaches a debounced click listener that calls back on the target with the clicked view. unbind
 * does nothing.
 */
package com.dranoto.news.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0004_HotNewsActivity$$ViewBinder<T extends com.dranoto.news.activity.Hh0004_HotNewsActivity> implements ButterKnife.ViewBinder<T> {

  
    

    @Override 
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        
        
        

        
        
            
        
        
        View linear_news_min;
        
        
            
        
            // If the layout has no view with this id, findRequiredView reports an error that names
            // the method 'back'.
            linear_news_min = (View) finder.findRequiredView(source, R.id.news_image_back, "method 'back'");
            // A second tap that arrives before the first is handled is dropped, so back runs once.
            linear_news_min.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(
                    View view
                ) {
                    
                    target.back(view);
                    
                }
            });
            
            
        
        
    }

    @Override 
    public void unbind(T target) {
        
    }
    
}
