package app.ui.livesearch;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.fragment.app.y0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.ui.liveExo.LiveExoPlayerViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import lb.k_2;

import observer.SearchResultsObserver;

import vb.p_2;

import wb.f_2;
import wb.j_2;

/**
 * Full-screen dialog that searches channels and reports the chosen one to selectListener.
 */
public final class LiveSearchDialogFragment extends HiltDialogFragmentBase {

  public static final int UNSET_STATE = 0;

  /**
   * The ViewModel comes from this fragment's own store, so it does not outlive the dialog.
   */
  public final lb.d_2 viewModelLazy = y0_2.a(this, j_2.a(LiveExoPlayerViewModel.class),
      new ViewModelStoreProvider(
          new FragmentOwnerProvider(this)), null);

  public EditText searchEditText;
  public RecyclerView channelsRecyclerView;
  public ChannelListAdapter channelAdapter;

  public Map<Integer, View> viewCache = new LinkedHashMap();
  public ChannelSelectListener selectListener;

  public interface ChannelSelectListener {
    void onChannelSelected(final ChannelModel channel);
  }

  @Override
  public void N() {
    super.N();
    // Drops cached views together with the destroyed view hierarchy.
    this.viewCache.clear();
  }

  @Override
  public void S() {
    super.S();

    Dialog dialog = this.k0;

    if (dialog != null) {

      Window window = dialog.getWindow();

      if (window != null) {
        // Forces the dialog window to fill the screen each time the dialog starts.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
      }

      Window window1 = dialog.getWindow();

      if (window1 != null) {
        // A color of 0 is fully transparent, so the window gets no background of its own.
        window1.setBackgroundDrawable(new ColorDrawable(UNSET_STATE));
      }
    }
  }

  @Override
  public void K(Bundle savedInstanceState) {
    super.K(savedInstanceState);
  }

  @Override
  public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    x1.a_2.f(inflater, "inflater");
    return inflater.inflate(R.layout.live_search_dialog, container, false);
  }


  @Override
  public void U(View view, Bundle savedInstanceState) {
    x1.a_2.f(view, "view");

    searchEditText = (EditText)view.findViewById(R.id.searchEt);
    channelsRecyclerView = (RecyclerView)view.findViewById(R.id.channels_rv);
    ChannelListAdapter adapter = new ChannelListAdapter();
    class ChannelSelectCallback extends f_2 implements p_2 {
      @Override
      public Object i(Object item, Object position) {
        // Invoked by the adapter with the clicked channel and its position. The position is
        // unused.
        ChannelModel channelX = (ChannelModel)item;
        Integer index = (Integer)position;
        LiveSearchDialogFragment.ChannelSelectListener listener = LiveSearchDialogFragment.this.selectListener;
        // Fails if no listener was set before a channel is clicked.
        x1.a_2.d(listener);
        listener.onChannelSelected(channelX);
        // Dismisses the dialog right after reporting the choice.
        LiveSearchDialogFragment.this.s0(false, false);
        return k_2.a;
      }

      ChannelSelectCallback() {
        super(2);
      }
    }

    adapter.onChannelClick = new ChannelSelectCallback();
    this.channelAdapter = adapter;

    RecyclerView recyclerview = channelsRecyclerView;

    if (recyclerview != null) {
      recyclerview.setAdapter(channelAdapter);
    }

    ((LiveExoPlayerViewModel)viewModelLazy.getValue()).searchResults.f(this.c0(), new SearchResultsObserver(this));
    EditText edittext = searchEditText;

    if (edittext != null) {
      edittext.addTextChangedListener(new TextWatcher() {
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
          x1.a_2.f(charSequence, "charSequence");
        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
          x1.a_2.f(charSequence, "charSequence");
        }

        public void afterTextChanged(Editable editable) {
          x1.a_2.f(editable, "editable");
          // Empty text sends no query, so clearing the field leaves the last results shown.
          if (!TextUtils.isEmpty(editable)) {
            String query = editable.toString();
            ((LiveExoPlayerViewModel)viewModelLazy.getValue()).searchQuery.l(query);
          }

        }
      });
    }

  }


}
