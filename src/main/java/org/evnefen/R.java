package org.evnefen;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int arrow=0x7f040000;
        public static final int back=0x7f040001;
        public static final int cutrope=0x7f040002;
        public static final int hit=0x7f040003;
        public static final int icebreak=0x7f040004;
        public static final int pickbox0=0x7f040005;
        public static final int pickbox1=0x7f040006;
        public static final int pickbox2=0x7f040007;
        public static final int tb_time=0x7f040008;
        public static final int timebomb=0x7f040009;
        public static final int tnt=0x7f04000a;
        public static final int viking=0x7f04000b;
        public static final int water0=0x7f04000c;
        public static final int water1=0x7f04000d;
        public static final int water2=0x7f04000e;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
