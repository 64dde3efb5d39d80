package com.pridelor.libbase.paylibrary.net.data;

public class EmptyData {
}
