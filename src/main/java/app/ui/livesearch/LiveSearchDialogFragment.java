/*
 * A full-screen search dialog over live channels. Text typed into the search field is written to
 * searchQuery on a LiveExoPlayerViewModel scoped to this fragment. That view model's searchResults
 * are observed for the lifetime of the view through DispatchingListener. Tapping a result passes
 * the channel to selectListener and then dismisses the dialog. The host must set selectListener
 * before the user can tap a row.
 */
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

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.ui.liveExo.LiveExoPlayerViewModel;

import java.util.LinkedHashMap;
import java.util.Map;


import app.db.DispatchingListener;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;



public final class LiveSearchDialogFragment extends HiltDialogFragmentBase {

  /**
   * Used as a ColorDrawable colour, 0 is a fully transparent ARGB value.
   */
  public static final int UNSET_STATE = 0;

  /**
   * The view-model store comes from this fragment, through FragmentOwnerProvider and
   * ViewModelStoreProvider, so the view model is scoped to this dialog. The null factory producer
   * means the fragment's default factory is used, which the base class routes through Hilt.
   */
  public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LiveExoPlayerViewModel.class),
      new ViewModelStoreProvider(
          new FragmentOwnerProvider(this)), null);

  public EditText searchEditText;
  public RecyclerView channelsRecyclerView;
  public ChannelListAdapter channelAdapter;

  /**
   * Cleared in onDestroyView so that no cached views outlive the fragment's view hierarchy.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap();
  public ChannelSelectListener selectListener;

  public interface ChannelSelectListener {
    void onChannelSelected(final ChannelModel channel);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.viewCache.clear();
  }

  @Override
  public void onStart() {
    super.onStart();

    // The dialog window exists by onStart. Its layout is sized here because sizes set earlier
    // would be replaced when the window is shown.
    Dialog dialog = getDialog();

    if (dialog != null) {

      Window window = dialog.getWindow();

      if (window != null) {
        // Stretches the dialog to fill the screen in both directions.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
      }

      Window window1 = dialog.getWindow();

      if (window1 != null) {
        // A transparent window background lets only the inflated layout's own background show.
        window1.setBackgroundDrawable(new ColorDrawable(UNSET_STATE));
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    return inflater.inflate(R.layout.live_search_dialog, container, false);
  }


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");

    // Both lookups return null if live_search_dialog lacks these ids, which is why later steps
    // null-check them.
    searchEditText = (EditText)view.findViewById(R.id.searchEt);
    channelsRecyclerView = (RecyclerView)view.findViewById(R.id.channels_rv);
    ChannelListAdapter adapter = new ChannelListAdapter();
    class ChannelSelectCallback extends Lambda implements Function2 {
      @Override
      public Object invoke(Object item, Object position) {
        ChannelModel channelX = (ChannelModel)item;
        Integer index = (Integer)position;
        // If no listener was set, checkNotNull throws here and the dialog is not dismissed.
        LiveSearchDialogFragment.ChannelSelectListener listener = LiveSearchDialogFragment.this.selectListener;
        Intrinsics.checkNotNull(listener);
        listener.onChannelSelected(channelX);
        // Dismisses only after the listener has received the channel.
        LiveSearchDialogFragment.this.dismiss();
        return Unit.INSTANCE;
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

    ((LiveExoPlayerViewModel)viewModelLazy.getValue()).searchResults.observe(this.getViewLifecycleOwner(), new DispatchingListener(this));
    EditText edittext = searchEditText;

    if (edittext != null) {
      // Only afterTextChanged acts on the text. The other two callbacks just check for null.
      edittext.addTextChangedListener(new TextWatcher() {
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
          Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
          Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        }

        public void afterTextChanged(Editable editable) {
          Intrinsics.checkNotNullParameter(editable, "editable");
          // Empty text is not pushed, so clearing the field keeps the last query. For example,
          // typing "ab" and deleting both characters sets "a", "ab", "a", and the final empty text
          // is skipped, leaving "a".
          if (!TextUtils.isEmpty(editable)) {
            String query = editable.toString();
            ((LiveExoPlayerViewModel)viewModelLazy.getValue()).searchQuery.setValue(query);
          }

        }
      });
    }

  }


}
