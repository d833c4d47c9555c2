// Stand-in for the maker's IM module on TUIKit (absent from the tree, not served by any registry):
// there is no IM secret key here, so no user signature can be made and the signature is empty.
package com.imcall;

public class GenerateTestUserSig {

    public static String genTestUserSig(String userId, long expire) {
        return "";
    }
}
