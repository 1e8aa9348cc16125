/*
 * Single function object whose kind picks one of two database lookups for FavoriteViewModel. Kind
 * 0 treats the input as a query string and returns the matching favorite categories. Any other
 * kind treats the input as an Integer category id and returns favorites for that id and the view
 * model's current typeFilter value.
 */
package favorites;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.velvenor.app.ui.favourites.FavoriteViewModel;

public final class FavoriteViewModelFunction implements Function {
    public final FavoriteViewModel viewModel;
    public final int kind;
    public FavoriteViewModelFunction(FavoriteViewModel viewModel,
                                        int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override public final Object apply(Object contentObj) {
        switch (kind) {
            case 0: {
                FavoriteViewModel viewModel = this.viewModel;
                final String query = (String) contentObj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                return viewModel.database.getFavoriteCategories(query);
            }
            default: {
                final FavoriteViewModel viewModel = this.viewModel;
                Integer catId = (Integer) contentObj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // With typeFilter holding "live" and catId 3, this logs "type:live, cat:3" at
                // error level under the tag onfavo.
                String str = "type:" + viewModel.typeFilter.getValue() + ", cat:" + catId;
                Log.e("onfavo", str);
                return viewModel.database.getFavorites(viewModel.typeFilter.getValue(), catId);
            }
        }
    }
}
