/*
 * An empty ViewModel with no state or methods of its own.
 */
package com.pridelor.libbase.privacy;

import androidx.lifecycle.ViewModel;

public class PrivacyViewModel extends ViewModel {

}
