/*
 * Maps data-binding layouts to their binding classes: getLayoutId turns a view's tag string into a
 * layout resource id, getDataBinder turns that id and the view into the matching binding, and
 * convertBrIdToString turns a BR index back into its name. Unknown tags, ids and indices yield 0
 * or null rather than throwing, so callers must check for those values.
 */
package android.databinding;

import android.view.View;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.databinding.ActivityForgetPwBinding;
import com.mivilor.sharingan.databinding.ActivityLoginBinding;
import com.mivilor.sharingan.databinding.ActivityRegisterBinding;
import com.mivilor.sharingan.databinding.ActivitySuggestDetailBinding;
import com.mivilor.sharingan.databinding.ActivityVerificationBinding;
import com.mivilor.sharingan.databinding.FragmentMineBinding;
import com.mivilor.sharingan.databinding.ItemDoctorBinding;

class DataBinderMapper  {
  final static int TARGET_MIN_SDK = 15;

  public DataBinderMapper() {
  }

  /**
   * Only the seven layouts listed here have a single-view binding. Any other id falls out of the
   * switch and returns null, and bindingComponent is passed unchanged to the chosen class's bind.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
      case R.layout.activity_forget_pw:
        return ActivityForgetPwBinding.bind(view, bindingComponent);
      case R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      case R.layout.activity_register:
        return ActivityRegisterBinding.bind(view, bindingComponent);
      case R.layout.activity_suggest_detail:
        return ActivitySuggestDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_verification:
        return ActivityVerificationBinding.bind(view, bindingComponent);
      case R.layout.fragment_mine:
        return FragmentMineBinding.bind(view, bindingComponent);
      case R.layout.item_doctor:
        return ItemDoctorBinding.bind(view, bindingComponent);
    }
    return null;
  }

  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  int getLayoutId(String tag) {
    // A null tag returns 0 before hashCode is called, since calling it on null would throw.
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    // Switching on the hash picks at most one candidate string, and the equals check then confirms
    // it. A different tag with the same hash still breaks out and gets 0.
    switch(code) {
      case -1036550241: {
        if(tag.equals("layout/activity_forget_pw_0")) {
          return R.layout.activity_forget_pw;
        }
        break;
      }
      case -978359506: {
        if(tag.equals("layout/fragment_mine_0")) {
          return R.layout.fragment_mine;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case 430996119: {
        if(tag.equals("layout/item_doctor_0")) {
          return R.layout.item_doctor;
        }
        break;
      }
      case 1172355671: {
        if(tag.equals("layout/activity_verification_0")) {
          return R.layout.activity_verification;
        }
        break;
      }
      case 1204721320: {
        if(tag.equals("layout/activity_suggest_detail_0")) {
          return R.layout.activity_suggest_detail;
        }
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return R.layout.activity_register;
        }
        break;
      }
    }
    return 0;
  }

  /**
   * The array order matches the BR constants, so 1 returns "event", while -1 or 3 fall outside the
   * three entries and return null instead of throwing.
   */
  String convertBrIdToString(int localId) {
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
       return null;
    }
    return InnerBrLookup.sKeys[localId];
  }

  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all",
      "event",
      "model"};
  }
}
