package com.ellator.game.casualgostpack;

public class EffectList {
    public byte kind;                // 0:없음. 1:텍스트 출력, 2:애니메이션, 3:회전
    public byte tick;
    public byte depth;                // 0일 때 보드에 가장 가깝고, 4일 때는 가장 멀다.

    public int x, y;                // 그림이 출력되는 좌표 (왼쪽 위가 0, 0)

    public int param;                // 표현되는 이미지의 종류
    public long param_2;                // 추가적인 파라미터 1
    public long param_3;

    /**
     * Copies every field from obj; all fields are primitives, so the two entries share nothing
     * afterwards.
     */
    public void Copy(EffectList obj) {
        kind = obj.kind;
        tick = obj.tick;
        depth = obj.depth;

        x = obj.x;
        y = obj.y;

        param = obj.param;
        param_2 = obj.param_2;
        param_3 = obj.param_3;
    }
}
