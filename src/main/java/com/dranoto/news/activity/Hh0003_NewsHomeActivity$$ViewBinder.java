/*
 * Wires the news home screen's two clickable views to its activity. bind finds the search row and
 * the back image in source and gives each a debounced listener that calls search_linear or back on
 * the target, passing the clicked view. One local variable holds each view in turn, because only
 * its listener keeps it afterwards. unbind has nothing to release here.
 */
package com.dranoto.news.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class Hh0003_NewsHomeActivity$$ViewBinder<T extends com.dranoto.news.activity.Hh0003_NewsHomeActivity> implements ButterKnife.ViewBinder<T> {

  
    

    @Override 
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        
        
        

        
        
            
        
        
        View linear_news_top;
        
        
            
        
            // findRequiredView fails with an error if the layout has no such id, and the quoted
            // text names the target method in that error.
            linear_news_top = (View) finder.findRequiredView(source, R.id.search_linear, "method 'search_linear'");
            // The debouncing listener drops a second click that arrives before the first is
            // handled, so a quick double tap opens search once.
            linear_news_top.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(
                    View view
                ) {
                    
                    target.search_linear(view);
                    
                }
            });
            
            
        
        
            
        
            linear_news_top = (View) finder.findRequiredView(source, R.id.news_image_back, "method 'back'");
            linear_news_top.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(
                    View view
                ) {
                    
                    // Sends the click to the activity's back handler, which sets RESULT_OK and
                    // finishes.
                    target.back(view);
                    
                }
            });
            
            
        
        
    }

    @Override 
    public void unbind(T target) {
        
    }
    
}
