package cn.garvovio.pastry;

public final class R {
      private R() {}
}
