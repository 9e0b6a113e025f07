# The loading indicator on the home panel. Format: see anywheresoftware.b4a.keywords.LayoutBuilder.
# LS_loading places it.
loadingindctr	mkm.soft.blocksudoku.b4xloadingindicator	-	40%x	84%y	20%x	20%x
