/*
 * Base for screen sections that inflate their own layout into a parent. attach inflates the
 * layout, adds the view and then calls onCreateView. show and hide toggle visibility, guarded by
 * the visible flag, and findView looks up children of the inflated view.
 */
package app.mvvm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import app.model2.PlayerCommand;

public abstract class ViewHolderBase {
    public boolean visible;
    public MutableLiveData<PlayerCommand> events=new MutableLiveData<>();
    public int layoutRes;
    public View view;

    public ViewHolderBase() {}

    public abstract void onCreateView();


    public void hide() {
        if (visible) {
            View view = this.view;
            if (view != null) view.setVisibility(View.GONE);
            visible = false;
            View view1 = this.view;
            // Focus is cleared after hiding so a view that is gone does not keep focus.
            if (view1 != null) view1.clearFocus();

        }
    }

    public void attach(ViewGroup viewGroup) {
        // With layoutRes 0 nothing is inflated and view stays null, yet onCreateView still runs,
        // so subclasses must cope with a missing view.
        if (layoutRes != 0) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            view = inflater.inflate(layoutRes, viewGroup, false);
            viewGroup.addView(view);
            if (view != null)
                visible = view.getVisibility()==View.VISIBLE;
        }
        onCreateView();
    }

    public final <T extends View> T findView(int id) {
        // Returns null for id -1 or before attach has inflated a view.
        return id != -1 && view!=null? view.findViewById(id): null;
    }

    public void show(){
        if (!visible){
            View view1 = this.view;
            if (view1 != null) view1.setVisibility(View.VISIBLE);
            visible=true;
        }
    }
}
