/*
 * Gson-mapped shape of the saved account file: a list of describe/account/password entries.
 */
package com.dalmevia.debuglibrary.account;

import java.util.List;

public class AccountEntity {

    public List<Data> data;

    public static class Data {
        public String describe;
        public String account;
        public String password;
    }
}
