/*
 * Has no methods and no constructor logic, so a new instance starts with every word at zero, and
 * any starting values must be written by the code that uses it. Because the words are named fields
 * rather than an array, each one is reached by name, and nothing here can loop over them, copy
 * them or reset them. Copying or clearing a state means assigning each field by hand.
 */
package com.cyvolor.ads;

/**
 * The mutable words the two rounds mix in place: the slice* family for CyvolorRound, the s* family
 * for CyvolorRound2. Only the words the rounds name are declared.
 */
final class CipherState {
    /**
     * Package-private and not final, so any class in com.cyvolor.ads can read and write them
     * directly; long arithmetic on them wraps modulo 2^64 instead of failing.
     */
    long slice0, slice1, slice2, slice3, slice4, slice6, slice7, slice8, slice9, slice10, slice11,
        slice12, slice13, slice14, slice15, slice16, slice17, slice18, slice19, slice20, slice21,
        slice22, slice23, slice24, slice25, slice26, slice27, slice28, slice29, slice30, slice31,
        slice32, slice33, slice34, slice35, slice36, slice37, slice38, slice39, slice40, slice41,
        slice42, slice43, slice44, slice45, slice46, slice47, slice48, slice49, slice50, slice51,
        slice52, slice54, slice55, slice56, slice57, slice58, slice59, slice60, slice61, slice62,
        slice63, slice64, slice65, slice66, slice67, slice68, slice69, slice70, slice71, slice72,
        slice73, slice74, slice75, slice76, slice77, slice78, slice79, slice80, slice81, slice83,
        slice84, slice85, slice86, slice87, slice88, slice89, slice90, slice91, slice92, slice93,
        slice94, slice95, slice96, slice97, slice98, slice99, slice100, slice101, slice102,
        slice103, slice104, slice105, slice106, slice107, slice108, slice109, slice110, slice111,
        slice112, slice113, slice114, slice115, slice116, slice118, slice119, slice120, slice121,
        slice122, slice123, slice124, slice125, slice126, slice127, slice128, slice129, slice130,
        slice131, slice132, slice133, slice134, slice135, slice136, slice137, slice138, slice139,
        slice140, slice141, slice142, slice143, slice144, slice145, slice146, slice147, slice148,
        slice149, slice150, slice151, slice152, slice153, slice154, slice155, slice156, slice157,
        slice158, slice159, slice161, slice162, slice163, slice164, slice165, slice166, slice168,
        slice169, slice170, slice171, slice172, slice173, slice175, slice176, slice177, slice179,
        slice180, slice181, slice182, slice183, slice184, slice185, slice186, slice187, slice188,
        slice189, slice190, slice191, slice192, slice193, slice194;

    /**
     * A family separate from the slice words, so the two rounds write different fields even when
     * they share one instance.
     */
    long s0, s1, s2, s3, s4, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15, s16, s17, s18, s19, s21,
        s22, s23, s24, s25, s26, s27, s29, s30, s31, s32, s33, s34, s35, s36, s37, s38, s39, s40,
        s41, s42, s43, s44, s45, s46, s47, s48, s50, s51, s52, s53, s54, s55, s56, s57, s58, s59,
        s60, s61, s62, s63, s64, s65, s66, s67, s68, s69, s70, s71, s72, s73, s74, s75, s76, s77,
        s78, s79, s80, s81, s82, s83, s85, s86, s87, s88, s89, s90, s91, s92, s93, s94, s95, s96,
        s97, s98, s99, s100, s101, s102, s103, s104, s105, s106, s107, s108, s109, s110, s111, s112,
        s113, s114, s115, s116, s117, s118, s119, s120, s121, s122, s124, s125, s126, s127, s128,
        s129, s130, s131, s132, s133, s134, s136, s137, s138, s139, s140, s141, s142, s143, s144,
        s145, s146, s147, s148, s149, s150, s151, s152, s153, s154, s155, s156, s157, s158, s159,
        s160, s161, s162, s163, s164, s165, s166, s167, s168, s169, s170, s171, s172, s173, s174,
        s175, s176, s177, s178, s179, s180, s181, s182, s183, s184, s185, s186, s187, s188;
}
