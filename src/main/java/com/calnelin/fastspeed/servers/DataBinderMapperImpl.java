/*
 * Turns an inflated view plus its layout resource id into the matching generated binding object. A
 * static SparseIntArray, filled once in the static block, translates each of ten layout ids into a
 * local number from 1 to 10. getDataBinder switches on that number, checks that the view's tag
 * names the same layout, and builds the binding from the view. The base adapters mapper is
 * reported as the single dependency, and the view-array, tag and BR-id lookups return empty
 * results.
 */
package com.calnelin.fastspeed.servers;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ConnectScanBinding;
import app.ui.binding.EmptyLinearBinding;
import app.ui.binding.MainLayoutBindingImpl;
import app.ui.binding.OpeningStatusBinding;
import app.ui.binding.RecyclerLayoutBinding;
import app.ui.binding.ScanLayoutBinding;
import app.ui.binding.StatusLayoutBinding;
import app.ui.binding.TestLayoutBinding;
import app.ui.binding.TunnelItemBinding;
import app.ui.binding.WebLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resources to the internal binding ids used below.
  public static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    // Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stays
    // free to mean a layout this mapper does not know. Adding a layout needs a new number here and
    // a matching case in getDataBinder.
    layoutIds.put(R.layout.activity_connect, 1);
    layoutIds.put(R.layout.activity_main, 2);
    layoutIds.put(R.layout.activity_opening, 3);
    layoutIds.put(R.layout.activity_privacy, 4);
    layoutIds.put(R.layout.activity_scan, 5);
    layoutIds.put(R.layout.activity_status, 6);
    layoutIds.put(R.layout.activity_test_result, 7);
    layoutIds.put(R.layout.activity_text, 8);
    layoutIds.put(R.layout.activity_tunnels, 9);
    layoutIds.put(R.layout.layout_tunnel_item, 10);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the one dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Creates the binding for a view inflated from the given layout, or null for unknown layouts.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id that was never put in the table gives 0 and fails the check below,
    // so it ends at return null rather than an exception.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must come with a tagged root view, and an untagged one throws before any
      // case is tried. An unknown layout never reads the tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          // Each case compares the tag with the layout's path plus _0 and throws on a mismatch. So
          // a view tagged layout/activity_main_0 that arrives with the activity_connect id fails
          // loudly instead of getting a binding for the wrong view tree.
          if ("layout/activity_connect_0".equals(tag)) {
            return new ConnectScanBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_connect is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainLayoutBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/activity_opening_0".equals(tag)) {
            return new OpeningStatusBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_opening is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/activity_privacy_0".equals(tag)) {
            // Binding class names do not follow the layout names, as here and in cases 8 and 9, so
            // this switch is where each layout is tied to its class.
            return new EmptyLinearBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ScanLayoutBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/activity_status_0".equals(tag)) {
            return new StatusLayoutBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_status is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/activity_test_result_0".equals(tag)) {
            return new TestLayoutBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_test_result is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/activity_text_0".equals(tag)) {
            return new WebLayoutBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_text is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/activity_tunnels_0".equals(tag)) {
            return new RecyclerLayoutBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_tunnels is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/layout_tunnel_item_0".equals(tag)) {
            return new TunnelItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_tunnel_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  // No layout here has merge or include roots, so a view array never maps to a binding.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  // Nothing binds a view by its tag alone; every binding here is created from a layout id.
  @Override
  public final int getLayoutId(String tag) {
    return 0;
  }

  // The bindings here set their variables through setters, not BR ids, so no id has a name.
  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
